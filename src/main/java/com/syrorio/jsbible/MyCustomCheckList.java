/*
 * Adapts a list of strings into check-list rows for an Android list view, each row a text line and
 * a checkbox inflated from custom_check_list_view. The caller's items, highlight and checkList are
 * kept by reference and read by position in getView. They must each be at least as long as items,
 * and changes made to them show on the next redraw. Text size and colors come from the shared
 * CommFunc font size and color selections.
 */
package com.syrorio.jsbible;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomCheckList extends BaseAdapter implements BibleIF
{
    private Context context;
    private ArrayList<String> items;
    private ArrayList<Integer> highlight;
    private int nMaxCount;
    /**
     * Indexed by row position; true checks the row's box and gives the row a grey background.
     */
    private boolean[] checkList;

    public MyCustomCheckList(Context context, ArrayList<String> items, ArrayList<Integer> highlight, boolean[] checkList, int nMaxCount) {
        this.context = context;
        this.items = items;
        this.highlight = highlight;
        this.checkList = checkList;
        this.nMaxCount = nMaxCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's string, so callers read items
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout;
        TextView listItem;
        CheckBox listCheckBox;

        // Reuses the recycled row when the list supplies one, inflating a new row only when none
        // exists.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.custom_check_list_view, parent, false);
        } else {
            linearLayout = (LinearLayout) convertView;
        }

        listItem = (TextView) linearLayout.findViewById(R.id.customCheckTextView);

        listCheckBox = (CheckBox) linearLayout.findViewById(R.id.checkList);
        // Checkbox state is set on every call because a recycled row may still carry the previous
        // row's check.
        listCheckBox.setChecked(checkList[position]);

        listItem.setText(items.get(position));
        listItem.setTextSize(g_fontSize[CommFunc.g_selFontSize]); // 실시간 사용자가 선택한 font size를 적용

        // A highlight value of 1 paints the text red; any other value, or no highlight list at
        // all, uses the selected font color.
        if ( highlight != null )
        {
            if ( highlight.get(position) == 1)
            {
                listItem.setTextColor(Color.parseColor("#FF0000"));
            }
            else
            {
                listItem.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
            }
        }
        else
        {
            listItem.setTextColor(Color.parseColor(g_fontColor[CommFunc.g_selFontColor]));
        }


        if ( checkList[position] )
        {
            linearLayout.setBackgroundColor(Color.parseColor("#c5c5c5"));
        }
        else
        {
            // Indexes g_backGroundColor with the font color selection, so each color choice pairs
            // a text color with a background.
            linearLayout.setBackgroundColor(Color.parseColor(g_backGroundColor[CommFunc.g_selFontColor]));
        }

        return linearLayout;
    }

}
