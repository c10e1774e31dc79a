/*
 * Holds the selected font size and colour indexes in static fields shared by the whole app. They
 * are loaded from the color row through DBHandlerNew and written back there. Either save method
 * writes both values, so a caller sets the static field it changed and then calls the matching
 * save.
 */
package com.syrorio.jsbible;

import android.content.Context;
import android.database.Cursor;

public class CommFunc {

	public static int	g_selFontColor;
	public static int	g_selFontSize;
	
	public static void readFontSizeColor(Context context) 
	{
		InnerReadFontSizeColor(context);
	}
	public static void saveFontSize(Context context) 
	{
		InnerSaveFontSize(context);
	}
	public static void saveFontColor(Context context) 
	{
		InnerSaveFontColor(context);
	}
	
	protected static void InnerReadFontSizeColor(Context context)
	{
		DBHandlerNew dbHandler = DBHandlerNew.open(context);
		Cursor c = dbHandler.getColorSelect();

		// Reads the current cursor row, which is taken to be the single settings row returned by
		// getColorSelect.
		g_selFontSize		= c.getInt(c.getColumnIndex("sizeIdx"));
		g_selFontColor		= c.getInt(c.getColumnIndex("colorIdx"));
		c.close();

		dbHandler.close();
	}
	
	protected static void InnerSaveFontSize(Context context)
	{
		DBHandlerNew dbHandler = DBHandlerNew.open(context);
		dbHandler.colorUpdate(g_selFontColor, g_selFontSize);
		dbHandler.close();
	}
	
	protected static void InnerSaveFontColor(Context context)
	{
		DBHandlerNew dbHandler = DBHandlerNew.open(context);
		dbHandler.colorUpdate(g_selFontColor, g_selFontSize);
		dbHandler.close();
	}

}
