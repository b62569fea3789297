/*
 * A TextView subclass whose three constructors only forward to the platform ones, so it behaves
 * like a plain TextView wherever a layout names it.
 */
package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DsTpsTextView extends TextView
{
   public DsTpsTextView(Context context)
   {
      super(context);
   }

   public DsTpsTextView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public DsTpsTextView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
   }
}
