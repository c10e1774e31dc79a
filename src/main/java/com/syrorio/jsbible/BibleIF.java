/*
 * Shared constants for the Bible-reading activities, which implement this interface so they can
 * use the names unqualified. It holds database names and paths, reset-menu labels, selection
 * colors, testament indices and chapter totals, and codes passed between screens. It also holds
 * per-book tables indexed by zero-based book position (Genesis is 0, Revelation is 65) and the
 * font size and color choices.
 */
package com.syrorio.jsbible;

public interface BibleIF {
    String g_DBNameOld = "readingBibleWin2.db";
    String g_DBNameNew = "readingBibleNew";
    String g_DBPath = "//data//com.syrorio.jsbible//databases//";
    String g_ExternalDir = "/JSBible";
    /**
     * Labels for the reset options, and RESET_READ through RESET_ALL below give their matching
     * integer codes 0 to 4.
     */
    String RESET_READ_STR = "성경1독";
    String RESET_HIGHLIGHT_STR = "형광펜";
    String RESET_BOOKMARK_STR = "즐겨찾기";
    String RESET_FONT_STR = "글씨크기/배경색";
    String RESET_ALL_DB = "DB 전체 초기화";
    /**
     * Text colors for a chapter cell or button: unselected or unread cells are drawn black, and
     * read or selected ones in the highlight color.
     */
    String UNSELECT_COLOR = "#000000";
    String SELECT_COLOR = "#FF6C6C";
    /**
     * Values of the testament part passed to CheckDetailActivity as "index". OLD_INDEX (0) also
     * serves there as the first Old Testament book index.
     */
    int NEW_INDEX = 1;
    int OLD_INDEX = 0;
    /**
     * Sum of the first OLD_COUNT entries of g_chapterCount. In the flat read table, New Testament
     * chapters begin at this offset, so Matthew chapter 1 is at index 929.
     */
    int OLD_TESTAMENT_TOTAL = 929;
    int NEW_TESTAMENT_TOTAL = 260;
    /**
     * Length of the flat per-chapter read table: 929 + 260 = 1189.
     */
    int TESTAMENT_TOTAL = OLD_TESTAMENT_TOTAL + NEW_TESTAMENT_TOTAL;
    int NEW_COUNT = 27;
    int OLD_COUNT = 39;
    int CONTEXT_COPY = 1;
    int CONTEXT_BOOKMARK = 2;
    int GO_FIND_ACTIVITY = 0;
    int GO_CHOICE_ACTIVITY = 1;
    /**
     * Equals the number of entries in g_strChapter, g_strShortChapter and g_chapterCount (66).
     */
    int TOTAL_BIBLE_CHAPTER = 66;
    int RESET_READ = 0;
    int RESET_HIGHLIGHT = 1;
    int RESET_BOOKMARK = 2;
    int RESET_FONT = 3;
    int RESET_ALL = 4;
    int NON_CHECK = 101;
    int OPTION_COPY = 1;
    int OPTION_SET_BOOKMARK = 2;
    int OPTION_GO_BOOKMARK = 3;
    int PERMISSION_NEXT_BACKUP = 0;
    int PERMISSION_NEXT_RESTORE = 1;
    int PERMISSION_NEXT_SET_IMAGE = 2;
    /**
     * Full book names, indexed by zero-based book position. DB book numbers are 1-based, so they
     * are read as g_strChapter[book - 1].
     */
    String[] g_strChapter = {
            "창세기","출애굽기","레위기","민수기","신명기"
            , "여호수아","사사기","룻기","사무엘상","사무엘하"
            , "열왕기상","열왕기하","역대상","역대하","에스라"
            , "느헤미야","에스더","욥기","시편","잠언"
            , "전도서","아가","이사야","예레미야","예레미야애가"
            , "에스겔","다니엘","호세아","요엘","아모스"
            , "오바댜","요나","미가","나훔","하박국"
            , "스바냐","학개","스가랴","말라기","마태복음"
            , "마가복음","누가복음","요한복음", "사도행전", "로마서"
            , "고린도전서","고린도후서","갈라디아서","에베소서","빌립보서"
            , "골로새서","데살로니가전서","데살로니가후서","디모데전서"
            ,"디모데후서","디도서","빌레몬서","히브리서","야고보서"
            ,"베드로전서","베드로후서","요한일서","요한이서","요한삼서"
            ,"유다서","요한계시록"
    };
    /**
     * Abbreviations in parentheses with a leading space, in the same book order as g_strChapter.
     */
    String[] g_strShortChapter = {
            " (창)", " (출)", " (레)", " (민)", " (신)"
            , " (수)", " (삿)", " (룻)", " (삼상)", " (삼하)"
            , " (왕상)", " (왕하)", " (대상)", " (대하)", " (스)"
            , " (느)", " (에)", " (욥)", " (시)", " (잠)"
            , " (전)", " (아)", " (사)", " (렘)", " (애)"
            , " (겔)", " (단)", " (호)", " (욜)", " (암)"
            , " (옵)", " (욘)", " (미)", " (나)", " (합)"
            , " (습)", " (학)", " (슥)", " (말)", " (마)"
            , " (막)", " (눅)", " (요)", " (행)", " (롬)"
            , " (고전)", " (고후)", " (갈)", " (엡)", " (빌)"
            , " (골)", " (살전)", " (살후)", " (딤전)", " (딤후)"
            , " (딛)", " (몬)", " (히)", " (약)", " (벧전)"
            , " (벧후)", " (요일)", " (요이)", " (요삼)", " (유)", " (계)"
    };
    /**
     * Chapter count per book, in the same order. Prefix sums give each book's start in the flat
     * read table; for example, Leviticus (index 2) starts at 50 + 40 = 90.
     */
    int [] g_chapterCount = {
            50,40,27,36,34,      //Genesis : Exodus : Leviticus : Numbers : Deuteronomy
            24,21,4,31,24,       //Joshua : Judges : Ruth : 1Samuel: 2Samuel
            22,25,29,36,10,      //1kings: 2kings : 1chronicles: 2chronicles : Ezra
            13,10,42,150,31,     // Nehemiah: Esther : Job : Psalms : Proverbs
            12,8,66,52,5,        // Ecclesiastes: Song of Solomon : Isaiah : Jeremiah :  Lamentations
            48,12,14,3,9,        // Ezekiel : Daniel : Hosea : Joel : Amos
            1,4,7,3,3,           //Obadiah : Jonah : Micah : Nahum : Habakkuk
            3,2,14,4,28,         //Zephaniah: Haggai : Zechariah : Malachi : Matthew
            16,24,21,28,16,      //Mark : Luke : John : Acts : Romans
            16,13,6,6,4,         //1Corinthians : 2Corinthians : Galatians : Ephesians : Philippians
            4,5,3,6,4,           // Colossians : 1Thessalonians : 2Thessalonians : 1Timothy : 2Timothy
            3,1,13,5,5,          //Titus : Philemon : Hebrews : James : 1Peter
            3,5,1,1,1 ,          //2Peter : 1John : 2John : 3John ; Jude
            22
    };

    /**
     * FONT_SIZE_MAX (7) equals this array's length.
     */
    int [] g_fontSize = {15,18,21,24,27,30,33};
    /**
     * g_fontColor and g_backGroundColor both have FONT_COLOR_MAX (5) entries.
     */
    String [] g_fontColor = {"#000000","#7F7F7F","#080808","#5F4B32","#FFFFFF"};
    String [] g_backGroundColor = {"#FFFFFF","#F5F5F5","#FFFEEE","#FBF0D9","#000000"};
    int FONT_COLOR_MAX = 5;
    int FONT_SIZE_MAX = 7;
}
