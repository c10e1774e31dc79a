-- Makes the bundled database src/main/assets/readingBibleNew (see README.md).
-- No Bible translation's text is shipped: each chapter holds three verses whose words are a
-- placeholder made from the book's name and the chapter and verse numbers.
PRAGMA user_version = 1; -- the version of DBHelper, so that opening the copied file leaves it as it is

CREATE TEMP TABLE Books (Book_Seq INTEGER, Book_Name TEXT, Chapters INTEGER);
INSERT INTO Books VALUES
  (1, '창세기', 50),
  (2, '출애굽기', 40),
  (3, '레위기', 27),
  (4, '민수기', 36),
  (5, '신명기', 34),
  (6, '여호수아', 24),
  (7, '사사기', 21),
  (8, '룻기', 4),
  (9, '사무엘상', 31),
  (10, '사무엘하', 24),
  (11, '열왕기상', 22),
  (12, '열왕기하', 25),
  (13, '역대상', 29),
  (14, '역대하', 36),
  (15, '에스라', 10),
  (16, '느헤미야', 13),
  (17, '에스더', 10),
  (18, '욥기', 42),
  (19, '시편', 150),
  (20, '잠언', 31),
  (21, '전도서', 12),
  (22, '아가', 8),
  (23, '이사야', 66),
  (24, '예레미야', 52),
  (25, '예레미야애가', 5),
  (26, '에스겔', 48),
  (27, '다니엘', 12),
  (28, '호세아', 14),
  (29, '요엘', 3),
  (30, '아모스', 9),
  (31, '오바댜', 1),
  (32, '요나', 4),
  (33, '미가', 7),
  (34, '나훔', 3),
  (35, '하박국', 3),
  (36, '스바냐', 3),
  (37, '학개', 2),
  (38, '스가랴', 14),
  (39, '말라기', 4),
  (40, '마태복음', 28),
  (41, '마가복음', 16),
  (42, '누가복음', 24),
  (43, '요한복음', 21),
  (44, '사도행전', 28),
  (45, '로마서', 16),
  (46, '고린도전서', 16),
  (47, '고린도후서', 13),
  (48, '갈라디아서', 6),
  (49, '에베소서', 6),
  (50, '빌립보서', 4),
  (51, '골로새서', 4),
  (52, '데살로니가전서', 5),
  (53, '데살로니가후서', 3),
  (54, '디모데전서', 6),
  (55, '디모데후서', 4),
  (56, '디도서', 3),
  (57, '빌레몬서', 1),
  (58, '히브리서', 13),
  (59, '야고보서', 5),
  (60, '베드로전서', 5),
  (61, '베드로후서', 3),
  (62, '요한일서', 5),
  (63, '요한이서', 1),
  (64, '요한삼서', 1),
  (65, '유다서', 1),
  (66, '요한계시록', 22);

CREATE TEMP TABLE Chapters AS
  WITH RECURSIVE c (Book_Seq, Chapter) AS (
    SELECT Book_Seq, 1 FROM Books
    UNION ALL
    SELECT c.Book_Seq, c.Chapter + 1 FROM c JOIN Books b ON b.Book_Seq = c.Book_Seq
    WHERE c.Chapter < b.Chapters)
  SELECT Book_Seq, Chapter FROM c ORDER BY Book_Seq, Chapter;

CREATE TABLE Bible_Info (Book_Seq INTEGER, Book_Name TEXT);
INSERT INTO Bible_Info SELECT Book_Seq, Book_Name FROM Books ORDER BY Book_Seq;

CREATE TABLE Bible_1 (Book_Seq INTEGER, Chapter INTEGER, Verse INTEGER, Words TEXT);
INSERT INTO Bible_1
  SELECT c.Book_Seq, c.Chapter, v.Verse, b.Book_Name || ' ' || c.Chapter || '장 ' || v.Verse || '절'
  FROM Chapters c JOIN Books b ON b.Book_Seq = c.Book_Seq
  CROSS JOIN (SELECT 1 AS Verse UNION ALL SELECT 2 UNION ALL SELECT 3) v
  ORDER BY c.Book_Seq, c.Chapter, v.Verse;

CREATE TABLE Bible_Highlight (Book_Seq INTEGER, Chapter INTEGER, Verse INTEGER, Highlight INTEGER);
INSERT INTO Bible_Highlight SELECT Book_Seq, Chapter, Verse, 0 FROM Bible_1 ORDER BY rowid;

CREATE TABLE Bible_Read (Book_Seq INTEGER, Chapter INTEGER, Read INTEGER);
INSERT INTO Bible_Read SELECT Book_Seq, Chapter, 0 FROM Chapters ORDER BY Book_Seq, Chapter;

CREATE TABLE Bible_Bookmark (Book_Seq INTEGER, Chapter INTEGER, Verse INTEGER, Words TEXT);

CREATE TABLE Bible_LastRead (Id INTEGER PRIMARY KEY, Book_Seq INTEGER, Chapter INTEGER, Verse INTEGER);
INSERT INTO Bible_LastRead VALUES (1, 1, 1, 1);

CREATE TABLE color (_id INTEGER PRIMARY KEY, colorIdx INTEGER, sizeIdx INTEGER);
INSERT INTO color VALUES (1, 2, 3);
