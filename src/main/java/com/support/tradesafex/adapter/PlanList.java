/*
 * Binds a list of RegisteredUser records to rows inflated from plan_list, and shows only each
 * item's features text. ArrayAdapter counts rows from the same list given to the constructor.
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

import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.R;

import java.util.List;

public class PlanList extends ArrayAdapter {

    String TAG="products_adapter";
    Context c;
    private List<RegisteredUser> list;
    ImageView  news_item_image;
    LinearLayout lnr_backShape;
    ImageView img;
    TextView
            plan_F;

    public PlanList(Context context , List list)
    {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context,0,list);
        c=context;
        this.list=list;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view= convertView;
        if (view==null)
            view=LayoutInflater.from(c).inflate(R.layout.plan_list,parent,false);

        // plan_F is a field, so it always points at the row bound last. It is looked up again on
        // every call, recycled rows included.
        plan_F = view.findViewById(R.id.plan_F);



            if (list!=null)
            {

                plan_F.setText(list.get(position).getFeatures());
            }



        return view;
    }
}
