/*
 * Builds navigation rows for Menu items by inflating layoutId on every getView call. Each row gets
 * an optional SVG icon, a title with optional bold font and colour, and an optional badge. The
 * Context passed in must be an Activity, because it is cast to reach getLayoutInflater. The
 * separate activity field supplies assets for the font and the SvgLoader context.
 */
package com.prinelix.mihmansho.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ahmadrosid.svgloader.SvgLoader;
import com.prinelix.mihmansho.Model.Menu;
import com.prinelix.mihmansho.R;

import java.util.List;

public class NavigationItemsAdaptertop extends ArrayAdapter<Menu> {



    Context context;
    int layoutId;
    List<Menu> menus;
    Activity activity;


    public NavigationItemsAdaptertop(Context context, int layoutId, List<Menu> items,Activity act) {

        super(context, layoutId, items);

        this.layoutId=layoutId;
        this.context=context;
        this.menus=items;
        activity=act;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // This cast throws ClassCastException if the adapter was built with a non-Activity
        // Context.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            // convertView is always replaced and never reused. Each row therefore starts from the
            // layout defaults, including the badge layout's visibility, at the cost of one inflate
            // per call.
            convertView = inflater.inflate(layoutId, parent, false);



        ImageView imgIcon = convertView.findViewById(R.id.listRowImage);
        TextView lblTitle = convertView.findViewById(R.id.listRowText);
        LinearLayout labelLayout=convertView.findViewById(R.id.relldiscount);
        TextView labelText=convertView.findViewById(R.id.texttakhfif);



        // Rows without an icon leave the image view as the layout defines it.
        if(menus.get(position).getIcon()!=null) {
            SvgLoader.pluck()
                    .with(activity)
                    .load(menus.get(position).getIcon(),imgIcon);
        }

        // The bold font is read from assets on every bold row rather than cached.
        if(menus.get(position).getBold())
            lblTitle.setTypeface(Typeface.createFromAsset(activity.getAssets(), "iranian_sans_bold.ttf"));
        // Color.parseColor throws IllegalArgumentException on an unrecognised string such as
        // "red-ish". A null or empty colour keeps the layout's text colour.
        if(menus.get(position).getColor()!=null && !menus.get(position).getColor().equals(""))
            lblTitle.setTextColor(Color.parseColor(menus.get(position).getColor()));
        // The badge block is made visible only for a non-empty badge; otherwise it keeps its
        // layout visibility.
        if(menus.get(position).getBadge()!=null && !menus.get(position).getBadge().equals("")){
            labelLayout.setVisibility(View.VISIBLE);
            labelText.setText(menus.get(position).getBadge());

       }

        lblTitle.setText(menus.get(position).getName());


        return convertView;
    }

}
