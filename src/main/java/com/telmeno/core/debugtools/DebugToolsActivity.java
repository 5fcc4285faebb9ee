package com.telmeno.core.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One debug page: for each model a header (a model with an action opens it on a tap), then its items' rows.
 * The models stay in this process (their callbacks can't travel in an Intent); the Intent carries the page's key.
 */
public class DebugToolsActivity extends Activity {

    private static final String EXTRA_PAGE = DebugToolsActivity.class.getName();
    /**
     * Models by page key, shared by all pages of the process; every access locks on PAGES itself.
     */
    private static final SparseArray<List<DebugModel>> PAGES = new SparseArray<>();
    /**
     * Keys start at 1, so 0, the default for a missing extra, never matches a page.
     */
    private static int lastPage;

    private int page;

    static void start(Context context, List<DebugModel> models) {
        int key;
        synchronized (PAGES) {
            key = ++lastPage;
            // A copy, so models added to the session after show() leave this page as it was.
            PAGES.put(key, new ArrayList<>(models));
        }
        Intent intent = new Intent(context, DebugToolsActivity.class).putExtra(EXTRA_PAGE, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debugtools_page);
        page = getIntent().getIntExtra(EXTRA_PAGE, 0);
        List<DebugModel> models;
        synchronized (PAGES) {
            models = PAGES.get(page);
        }
        // No models for this key (missing extra, or a new process with an empty map): nothing to
        // show, so the page closes.
        if (models == null) {
            finish();
            return;
        }
        ViewGroup list = findViewById(R.id.debugtools_list);
        LayoutInflater inflater = getLayoutInflater();
        for (DebugModel model : models) {
            View header = inflater.inflate(R.layout.debugtools_header, list, false);
            ((TextView) header.findViewById(R.id.debugtools_title)).setText(model.getTitle());
            Runnable action = model.getAction();
            // The header reacts to a tap only when its model has an action.
            if (action != null) {
                header.setOnClickListener(v -> action.run());
            }
            list.addView(header);
            for (DebugModelItem item : model.getItems()) {
                View row = inflater.inflate(R.layout.debugtools_item, list, false);
                item.bindView(row);
                list.addView(row);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Models are dropped only when the page really ends; a rotation destroys and recreates it
        // with the same key and still needs them.
        if (isFinishing()) {
            synchronized (PAGES) {
                PAGES.remove(page);
            }
        }
    }
}
