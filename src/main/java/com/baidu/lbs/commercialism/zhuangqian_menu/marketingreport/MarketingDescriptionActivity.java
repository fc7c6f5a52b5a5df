/*
 * Shows a closable screen listing name and description pairs sent by the brief header. onCreate
 * reads the JSON string extra and parses it into Explaination objects. It then inflates one row
 * per entry into desc_container, keeping the list order. If the extra is missing or parses to
 * null, the container stays empty and only the close icon works. A static helper also decodes a
 * Bitmap from a file.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class MarketingDescriptionActivity extends Activity {
    /**
     * The key the sender writes under; onCreate reads the same value as a literal string.
     */
    public static final String EXTRA_DESCRIPTION = "description";
    public static ChangeQuickRedirect changeQuickRedirect;
    public MarketingDescriptionActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4638, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4638, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_marketing_description);
        LinearLayout mDescContain = (LinearLayout)this.findViewById(R.id.desc_container);
        View mCloseButton = this.findViewById(R.id.close_icon);
        Intent intent = this.getIntent();
        if(intent != null) {
            // This literal must match EXTRA_DESCRIPTION, or the extra is never found and no rows
            // appear.
            String json = intent.getStringExtra("description");
            if(json != null) {
                // The TypeToken carries the element type, so Gson builds Explaination objects
                // instead of generic maps; without it the cast inside the loop would fail.
                List explainations = (List)(new Gson()).fromJson(json, (new TypeToken<List<MarketingAnalysis.Explaination>>() {
                }).getType());
                if(explainations != null) {
                    Iterator iterator = explainations.iterator();

                    while(iterator.hasNext()) {
                        MarketingAnalysis.Explaination item = (MarketingAnalysis.Explaination)iterator.next();
                        // The row is inflated with no parent, so its root layout attributes are
                        // dropped and addView applies the container's default parameters.
                        LinearLayout itemView = (LinearLayout)this.getLayoutInflater().inflate(R.layout.list_item_description, (ViewGroup)null);
                        TextView itemName = (TextView)itemView.findViewById(R.id.item_name);
                        TextView itemDesc = (TextView)itemView.findViewById(R.id.item_desc);
                        itemName.setText(item.name);
                        itemDesc.setText(item.content);
                        mDescContain.addView(itemView);
                    }
                }
            }
        }

        // The close icon only finishes the screen; nothing is returned to the caller.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4637, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4637, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                MarketingDescriptionActivity.this.finish();
            }
        });
    }

    /**
     * Returns null when the file cannot be opened or decoded. Exceptions are printed rather than
     * thrown, and the stream is closed in finally whether or not decoding succeeds.
     */
    public static Bitmap getBitmap(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 4639, new Class[]{File.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 4639, new Class[]{File.class}, Bitmap.class);
        }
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
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
