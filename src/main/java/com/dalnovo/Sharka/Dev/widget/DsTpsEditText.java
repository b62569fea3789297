/*
 * An EditText subclass whose three constructors only forward to the platform ones, so it behaves
 * like a plain EditText wherever a layout names it.
 */
package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DsTpsEditText extends EditText
{
   public DsTpsEditText(Context context)
   {
      super(context);
   }

   public DsTpsEditText(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public DsTpsEditText(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
   }
}
