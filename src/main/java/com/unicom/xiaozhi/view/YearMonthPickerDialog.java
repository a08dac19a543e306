/*
 * Date picker dialog for choosing a year and month. The title shows the year and month and is
 * rewritten on every change. Only the themed constructor hides the day column.
 */
package com.unicom.xiaozhi.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public class YearMonthPickerDialog extends DatePickerDialog {  
	  
     public YearMonthPickerDialog(Context context,int theme,OnDateSetListener callBack,int year, int monthOfYear, int dayOfMonth) {  
         // Theme argument is ignored; THEME_HOLO_LIGHT is passed instead.
         super(context, AlertDialog.THEME_HOLO_LIGHT, callBack, year, monthOfYear, dayOfMonth);  
         // The month is zero-based, so 1 is added: a monthOfYear of 0 shows as 1月.
         setTitle(year + "年" + (monthOfYear+1) + "月");  
        // The chain of getChildAt indexes depends on the DatePicker's view hierarchy for this
        // theme.
        DatePicker dp=getDatePicker();  
        // 隐藏日期选择列，只保留年和月
        ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);  
     }  
  
     /**
      * This constructor keeps the day column and the default title until the date first changes.
      */
     public YearMonthPickerDialog(Context context,OnDateSetListener callBack,int year, int monthOfYear, int dayOfMonth) {  
         super(context, callBack, year, monthOfYear, dayOfMonth);  
     }  
  
     @Override
     public void onDateChanged(DatePicker view, int year, int month,int day) {  
         super.onDateChanged(view, year, month, day);  
         setTitle(year + "年" + (month+1) + "月");  
           
     }  
  
}
