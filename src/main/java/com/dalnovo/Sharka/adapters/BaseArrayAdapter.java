/*
 * A raw-typed ArrayAdapter base for the general adapters; it only forwards the layout resource ID
 * and item list to ArrayAdapter and declares a context field.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

@SuppressWarnings("rawtypes")
public class BaseArrayAdapter extends ArrayAdapter
{
   
   
   
   //=================================================================================================================
   // Constructors
   
   @SuppressWarnings("unchecked")
   public BaseArrayAdapter(Context context, int textViewResourceId, List objects)
   {
      // The unchecked warning comes from passing a raw List to the generic constructor.
      super(context, textViewResourceId, objects);
   }
   
   
   
   
   //=================================================================================================================
   // Views, and view management
   protected Context mContext;

}
