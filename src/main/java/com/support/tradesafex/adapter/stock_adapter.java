/*
 * Binds trading calls from a list of RegisteredUser records into stock_list rows. Each row shows
 * date and time, target, above and sl values, stock type, company, and a buy, sell or hold label.
 * The getBuy_sale code picks that label's text, its colour and the row background. The list given
 * to the constructor backs both ArrayAdapter's row count and the lookups in getView. The view
 * fields are reassigned on every call, so they refer only to the row bound last.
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
import androidx.core.content.ContextCompat;

import com.support.tradesafex.POJO.RegisteredUser;
import com.support.tradesafex.R;

import java.util.List;

public class stock_adapter extends ArrayAdapter {

    String TAG="products_adapter";
    Context c;
    private List<RegisteredUser> list;
    TextView date_time , above , target , company_name , buy_sell , sl , stock_type;
    LinearLayout lnr_backShape;
    ImageView img;

    public stock_adapter(Context context , List list)
    {
        super(context,0,list);
        c=context;
        this.list=list;
    }



    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view= convertView;
        // A row is inflated only when no recycled view is offered. An exception thrown while
        // inflating is printed, and the method carries on.
        try {
            if (view==null)
                view=LayoutInflater.from(c).inflate(R.layout.stock_list,parent,false);
        }catch (Exception e)
        {
            e.printStackTrace();
        }



        date_time = view.findViewById(R.id.date_time);
        buy_sell = view.findViewById(R.id.buy_sell);
        target = view.findViewById(R.id.target);
        above = view.findViewById(R.id.above);
        sl = view.findViewById(R.id.sl);
        stock_type = view.findViewById(R.id.stock_type);
        company_name = view.findViewById(R.id.company_name);
        lnr_backShape = view.findViewById(R.id.lnr_backShape);


            if (list!=null)
            {

                // Date and time are joined with a comma: getDate D and getTime T show "D,T".
                date_time.setText(list.get(position).getDate()+","+list.get(position).getTime());
                // String.valueOf turns whatever the getters return into text. If a getter returns
                // an int, passing it straight to setText would pick the resource-id overload
                // instead.
                target.setText(String.valueOf(list.get(position).getTarget()));
                above.setText(String.valueOf(list.get(position).getAbove()));
                sl.setText(String.valueOf(list.get(position).getSl()));
                stock_type.setText(list.get(position).getStock_type());
                company_name.setText(list.get(position).getCompany());

                // Code 2 shows SELL in red with shape_layout, and code 1 shows BUY in green_deep
                // with shape_layout_buy. Any other value, 0 or 3 for example, falls through to
                // HOLD with shape_layout_hold. The background is set in every branch, so a
                // recycled row never keeps the previous item's colours.
                if (list.get(position).getBuy_sale() ==2){
                    buy_sell.setText("SELL");
                    buy_sell.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    lnr_backShape.setBackgroundResource(R.drawable.shape_layout);
                }else if (list.get(position).getBuy_sale() ==1 ){
                    buy_sell.setText("BUY");
                    buy_sell.setTextColor(ContextCompat.getColor(getContext(), R.color.green_deep));
                    lnr_backShape.setBackgroundResource(R.drawable.shape_layout_buy);
                }else {
                    buy_sell.setText("HOLD");
                    buy_sell.setTextColor(ContextCompat.getColor(getContext(), R.color.yeallow_mixed));
                    lnr_backShape.setBackgroundResource(R.drawable.shape_layout_hold);
                }
            }



        return view;
    }
}
