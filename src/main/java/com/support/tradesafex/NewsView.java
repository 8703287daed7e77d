package com.support.tradesafex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One news item: the "Title" and "Body" that the news list hands over.
 */
public class NewsView extends AppCompatActivity {
    TextView title, body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_view);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        title.setText(getIntent().getStringExtra("Title"));
        body.setText(getIntent().getStringExtra("Body"));
    }
}
