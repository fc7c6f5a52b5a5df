/*
 * Shows a list of explanation entries passed in as JSON: onCreate parses the "description" extra
 * into MarketingAnalysis.Explaination objects, inflates one name/content row per entry into a
 * vertical container, and lets the title-bar back view close the activity. A static helper also
 * decodes an image file into a Bitmap.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.List;

public class MarketingDescriptionActivity extends Activity {

    /**
     * Decodes the whole file with BitmapFactory. Any exception while opening or decoding is
     * printed and yields null. The stream is closed in finally whether or not decoding succeeded.
     */
    public static Bitmap getBitmap(File file) {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketing_layout_description);
        LinearLayout content = (LinearLayout) findViewById(R.id.market_layout_description_360_ll);
        View vClose = (View)findViewById(R.id.market_view_titlebar_back);
        Intent intent = getIntent();
        if(intent != null){
            // With no intent or no extra, no rows are added and the screen shows only its layout;
            // the close handler is still attached below.
            String json = intent.getStringExtra("description");
            if(json != null){
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds Explaination objects rather than untyped maps. An empty JSON array
                // gives an empty list and no rows.
                List<MarketingAnalysis.Explaination> list = gson.fromJson(json, new TypeToken<List<MarketingAnalysis.Explaination>>(){}.getType());
                if(list != null){
                    Iterator<MarketingAnalysis.Explaination> iterator = list.iterator();
                    while (iterator.hasNext()){
                        MarketingAnalysis.Explaination data = iterator.next();
                        // Each row is inflated without a parent and then added to content, one row
                        // per entry and in list order.
                        LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.marketing_layout_description_360_lr_item, null);
                        TextView name = (TextView)item.findViewById(R.id.marketing_layout_description_360_item_tv_name);
                        TextView content2 = (TextView)item.findViewById(R.id.marketing_layout_description_360_item_tv_content);
                        name.setText(data.name);
                        content2.setText(data.content);
                        content.addView(item);
                    }

                }
            }

        }

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
