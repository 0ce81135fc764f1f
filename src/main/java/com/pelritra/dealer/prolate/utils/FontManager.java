package com.pelritra.dealer.prolate.utils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelritra.dealer.AppContext;

public class FontManager {
    /**
     * The constant is only the file name. Passing it to changeFonts(root, STHEITI_LIGHT) loads the
     * same font file as defaultTypeface, as a new Typeface.
     */
    public static final String STHEITI_LIGHT = "STHEITI-LIGHT.TTC";

    /**
     * Loaded once, the first time the class is used. AppContext must already exist by then.
     */
    public static Typeface defaultTypeface = Typeface.createFromAsset(AppContext.getInstance().getAssets(),"fonts/STHEITI-LIGHT.TTC");

    /**
     * change root view font to default
     * @param activity
     */
    public static void changeFonts(Activity activity){
        // android.R.id.content holds only the activity's own layout, so views outside it are not
        // changed.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        changeFonts(root);
    }

    /**
     * change activity font to assign
     * @param activity
     * @param fonts fonts path = fonts/ + param fonts
     */
    public static void changeFonts(Activity activity,String fonts){
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        changeFonts(root,fonts);
    }

    /**
     * change ativity font to assign
     * @param activity
     * @param typeface
     */
    public static void changeFonts(Activity activity,Typeface typeface){
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        changeFonts(root,typeface);
    }

    /**
     * change view font to default if view instanceof textview or recursion change child view of viewgroup.
     * @param root view
     */
    public static void changeFonts(final View root){
        changeFonts(root,defaultTypeface);
    }

    /**
     * change view font to param fonts only if view
     * view instanceof textview or recursion change child view of viewgrop
     * @param root view
     * @param fonts assets/fonts path if param fonts is "My.ttf" then path is assets/fonts/My.ttf
     */
    public static void changeFonts(final View root,String fonts){
        // Builds a new Typeface from assets on every call, e.g. "My.ttf" loads "fonts/My.ttf".
        Typeface typeface = Typeface.createFromAsset(AppContext.getInstance().getAssets(), "fonts/" + fonts);
        changeFonts(root,typeface);
    }

    /**
     * change view font to assign
     * if view instanceof viewgroup change every child of it.
     * @param root
     * @param typeface
     */
    public static void changeFonts(final View root,Typeface typeface){
        if(root == null || typeface == null){
            return ;
        }

        // A single view that is neither a ViewGroup nor a TextView is left as it is. Button and
        // EditText extend TextView, so they are changed.
        if(root instanceof ViewGroup){
            changeFonts((ViewGroup)root,typeface);
        }else if(root instanceof TextView){
            changeFonts((TextView)root,typeface);
        }

        return ;
    }

    /**
     * change the font of every textview in the view tree to typeface, recursing into child viewgroups.
     * @param viewTree
     * @param typeface
     */
    public static void changeFonts(final ViewGroup viewTree,Typeface typeface){
        if(viewTree == null || typeface == null){
            return ;
        }

        for (int i = 0; i < viewTree.getChildCount(); i++) {
            View v = viewTree.getChildAt(i);
            // TextView is tested first. Recursion goes only into ViewGroups, so its depth equals
            // the depth of the view tree.
            if (v instanceof TextView) {
                changeFonts((TextView) v, typeface);
            } else if (v instanceof ViewGroup) {
                changeFonts((ViewGroup) v, typeface);
            }
        }
    }

    /**
     * change text view font to typeface
     * if textview or typeface is null it returns without change.
     * @param textView
     * @param typeface
     */
    private static void changeFonts(TextView textView,Typeface typeface){
        if(textView == null || typeface == null){
            return ;
        }

        textView.setTypeface(typeface);

        return ;
    }
}
