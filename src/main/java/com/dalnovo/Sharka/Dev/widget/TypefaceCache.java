/*
 * Picks a font file from the app's assets by UI language and a light or normal variation, loads
 * each file once into a shared static table, and applies the result to text views.
 * setCustomTypeface reads the variation from a view's XML attributes and keeps the view's current
 * bold or italic style. It then calls getTypeface, which resolves the file name and fills or reads
 * the cache.
 */
package com.dalnovo.Sharka.Dev.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.Splash;
import com.dalnovo.Sharka.R;

import java.util.Hashtable;

public class TypefaceCache
{
   //=================================================================================================================
   // Constants etc.
   
   protected static final int VARIATION_NORMAL = 0;
   /**
    * These values match the integer read from the first DsTpsTypeface attribute; any other value
    * falls to the regular file.
    */
   protected static final int VARIATION_LIGHT = 1;
   
   //=================================================================================================================
   // Static methods
   
   private static final Hashtable<String, Typeface> mTypefaceCache = new Hashtable<String, Typeface>();
   
   /**
    * Shortcut for a normal-style, regular-variation lookup.
    */
   protected static Typeface getTypeface(Context context)
   {
      return getTypeface(context, Typeface.NORMAL, VARIATION_NORMAL);
   }
   
   /**
    * Returns null for a null context, or when loading the asset gives null, since nothing is then
    * cached.
    */
   protected static Typeface getTypeface(Context context, int style, int variation)
   {
      if(context == null)
         return null;

      String typefaceName;
      
      // Only the English language gets Roboto. Every other value uses the Arabic font file,
      // which is the same file for both variations.
      if(Splash.currentLocale.getLanguage().equals("en"))
      {
         switch(variation)
         {
            case VARIATION_LIGHT:	typefaceName = "roboto_light.ttf";			break;

            case VARIATION_NORMAL:
            default:				typefaceName = "roboto_regular.ttf";		break;
         }
      }
      else
      {
         switch(variation)
         {
            case VARIATION_LIGHT:	typefaceName = "helvetica_neue_lt_arabic_light.ttf";	break;
            
            case VARIATION_NORMAL:
            default:				typefaceName = "helvetica_neue_lt_arabic_light.ttf";		break;
         }
      }
      
      // The cache is keyed by file name, so both non-English variations share one entry and one
      // loaded Typeface.
      if(!mTypefaceCache.containsKey(typefaceName))
      {
         // Loads from the assets folder fonts/ only on the first request for each file name.
         Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + typefaceName);
         if(typeface != null)
         {
            mTypefaceCache.put(typefaceName, typeface);
         }
      }
      return mTypefaceCache.get(typefaceName);
   }

   /**
    * Does nothing for a null context or view; otherwise applies the font matching the view's
    * variation attribute and current style.
    */
   protected static void setCustomTypeface(Context context, TextView textView, AttributeSet attrs)
   {
      if(context == null || textView == null)
         return;
      
      // Disable typeface customization in layout editors
      if(textView.isInEditMode())
    	  return;
      
      int variation = VARIATION_NORMAL;
      // Without XML attributes, as for views built in code, the variation stays normal.
      TypedArray styleAttrs = (attrs != null) ? context.obtainStyledAttributes(attrs, R.styleable.DsTpsTypeface, 0, 0) : null;
      if(styleAttrs != null)
      {
         try
         {
            // Index 0 is the first attribute in the DsTpsTypeface styleable; a missing attribute
            // yields VARIATION_NORMAL.
            variation = styleAttrs.getInteger(0, VARIATION_NORMAL);
         }
         finally
         {
            // Recycling in finally returns the TypedArray even if reading throws.
            styleAttrs.recycle();
         }
      }
      
      // Keeps bold and italic from the typeface the view already has, such as one set by XML
      // textStyle, so swapping the font does not drop them; bold plus italic maps to BOLD_ITALIC.
      int style = Typeface.NORMAL;
      if(textView.getTypeface() != null)
      {
         boolean bold = textView.getTypeface().isBold();
         boolean italic = textView.getTypeface().isItalic();
         if(bold && italic)
         {
            style = Typeface.BOLD_ITALIC;
         }
         else if(bold)
         {
            style = Typeface.BOLD;
         }
         else if(italic)
         {
            style = Typeface.ITALIC;
         }
      }
      
      Typeface typeface = getTypeface(context, style, variation);
      if(typeface != null)
      {
         // Passing the style lets TextView synthesize bold or italic when the loaded font file
         // lacks it.
         textView.setTypeface(typeface, style);
      }
   }
}
