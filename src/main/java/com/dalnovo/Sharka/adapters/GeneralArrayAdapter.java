/*
 * Shows a list in which every row uses the same layout and cell class given to the constructor.
 * getView and getDropDownView both go to getCustomView, which inflates a BaseItemView with its
 * cell on first use and stores the cell in the view tag. On reuse it restores the cell from the
 * tag, then passes the item at that position to the cell.
 */
package com.dalnovo.Sharka.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovo.Sharka.base.BaseCell;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.BaseItemView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GeneralArrayAdapter extends BaseArrayAdapter
{
   //=================================================================================================================
   // Properties
   BaseFragment mFragment;
   // Also passed to ArrayAdapter; used here as the row layout for BaseItemView.inflate.
   int layoutResID;
   Class classReference;
   
   //=================================================================================================================
   // Constructors
   
   public GeneralArrayAdapter(Context activity, int textViewResourceId, List objects, Class classReference)
   {
      // The Context constructor leaves mFragment null for inflate.
      super(activity, textViewResourceId, objects);
      
      layoutResID = textViewResourceId;
      this.classReference = classReference;
   }
   
   public GeneralArrayAdapter(BaseFragment pFragment, int textViewResourceId, List objects, Class classReference)
   {
      super(pFragment.getBaseActivity(), textViewResourceId, objects);
      
      layoutResID = textViewResourceId;
      this.classReference = classReference;
      mFragment = pFragment;
   }

   
   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent)
   {
       return getCustomView(position, convertView, parent);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
       return getCustomView(position, convertView, parent);
   }
   
   public View getCustomView(int indexNumber, View convertView, ViewGroup parent)
   {
      // Recycled views must be BaseItemView instances built by this adapter, or this cast or the
      // tag cast below fails.
      BaseItemView itemView = (BaseItemView)convertView;
      
      //
      // Cell view allocation
      //
      
      if(itemView == null)
      {
         itemView = BaseItemView.inflate(parent, mFragment, layoutResID, classReference, indexNumber);
         itemView.setTag(itemView.bCell);
      }
      else
      {
         itemView.bCell = (BaseCell)itemView.getTag();
      }

      
      
      //
      // Cell content update
      //
      
      if(itemView != null)
      {
         itemView.bCell.updateCell(this.getItem(indexNumber));
         // Set after updateCell, so on a recycled row the cell's indexNumber still holds its old
         // position while updateCell runs.
         itemView.bCell.indexNumber = indexNumber;
      }
      
      
      return itemView;
   }
}
