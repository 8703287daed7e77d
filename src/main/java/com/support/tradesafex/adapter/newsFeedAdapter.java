/*
 * Fills news rows from a list of RegisteredUser records. Each news_feed_adapter row shows the
 * body, headline and date, and Picasso loads the item's picture into the row's image view. The
 * list passed in backs both ArrayAdapter's row count and the lookups in getView.
 */
package com.support.tradesafex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.support.tradesafex.Names_and_codes.Names_and_Codes;
import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.R;

import java.util.List;

public class newsFeedAdapter extends ArrayAdapter {

    String TAG="products_adapter";
    Context c;
    private List<RegisteredUser> list;
    TextView above , company_name ,  sl , stock_type;
    TextView news_item_title
            , news_item_hed
            , news_item_date;
    ImageView  news_item_image;
    LinearLayout lnr_backShape;
    ImageView img;

    public newsFeedAdapter(Context context , List list)
    {
        super(context,0,list);
        c=context;
        this.list=list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled convertView is reused and inflated only when null. The views are found again
        // on every call because the row fields only hold the row bound last.
        View view= convertView;
        if (view==null)
            view=LayoutInflater.from(c).inflate(R.layout.news_feed_adapter,parent,false);

        news_item_title = view.findViewById(R.id.news_item_title);
        news_item_hed = view.findViewById(R.id.news_item_hed);
        news_item_date = view.findViewById(R.id.news_item_date);
        news_item_image = view.findViewById(R.id.news_item_image);


            if (list!=null)
            {

                news_item_title.setText(list.get(position).getBody());
                news_item_hed.setText(list.get(position).getHead());
                news_item_date.setText(list.get(position).getDate());
                // The URL is the base Names_and_Codes.trade_safe_update_img, then a slash, then
                // the image name: base B and name a.png give B/a.png. Picasso loads it in the
                // background and then sets it on the view.
                Picasso.get().load(Names_and_Codes.trade_safe_update_img
                        +"/"+list.get(position).getImage()).into(news_item_image);
            }



        return view;
    }
}
