package com.shrikanthravi.customnavigationdrawer2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shrikanthravi.customnavigationdrawer2.data.MenuItem;

import java.util.List;

/**
 * Stand-in for the custom navigation drawer library's SNavigationDrawer (not served by any
 * registry here). It shows its content child with a "Menu" button on top; the button opens a
 * menu of the items, and tapping an item reports its position, then closes the menu.
 */
public class SNavigationDrawer extends FrameLayout {

    public interface OnMenuItemClickListener {
        void onMenuItemClicked(int position);
    }

    public interface DrawerListener {
        void onDrawerOpening();

        void onDrawerClosing();

        void onDrawerOpened();

        void onDrawerClosed();

        void onDrawerStateChanged(int newState);
    }

    private final TextView menuButton;
    private final LinearLayout menu;
    private OnMenuItemClickListener onMenuItemClickListener;
    private DrawerListener drawerListener;

    public SNavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new TextView(context);
        menuButton.setText("Menu");
        menuButton.setPadding(24, 24, 24, 24);
        menuButton.setOnClickListener(v -> openDrawer());
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuItemList(List<MenuItem> menuItemList) {
        menu.removeAllViews();
        for (int i = 0; i < menuItemList.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(menuItemList.get(i).getTitle());
            item.setCompoundDrawablesWithIntrinsicBounds(menuItemList.get(i).getImageId(), 0, 0, 0);
            item.setCompoundDrawablePadding(24);
            item.setPadding(32, 32, 32, 32);
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.onMenuItemClicked(position);
                closeDrawer();
            });
            menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    private void openDrawer() {
        if (drawerListener != null) drawerListener.onDrawerOpening();
        menu.setVisibility(VISIBLE);
        if (drawerListener != null) drawerListener.onDrawerOpened();
    }

    private void closeDrawer() {
        if (drawerListener != null) drawerListener.onDrawerClosing();
        menu.setVisibility(GONE);
        if (drawerListener != null) drawerListener.onDrawerClosed();
    }
}
