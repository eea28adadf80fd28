package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for indexablerecyclerview's IndexableLayout (me.yokeyword.indexablerv): a list of the
 * adapter's entries sorted by the pinyin of their index text and grouped under initial letters
 * (entries not starting with a letter go under "#"), with header adapters on top and a side bar
 * of letters that scrolls to a group.
 */
public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;

    /**
     * This stub shows index titles only as ordinary rows that scroll away, whereas the library's
     * IndexableLayout can also keep the current group's title pinned at the top of the list
     * (setStickyEnable).
     */
    private final RecyclerView recyclerView;
    private final LinearLayout sideBar;
    private final TextView overlay;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sideBar = new LinearLayout(context);
        sideBar.setOrientation(LinearLayout.VERTICAL);
        sideBar.setGravity(Gravity.CENTER);
        addView(sideBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setTextSize(32);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
        recyclerView.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    /** shows the letter being jumped to in the middle of the list */
    public void setOverlayStyle_Center() {
        overlay.setBackgroundColor(0x99000000);
    }

    public void addHeaderAdapter(IndexableHeaderAdapter headerAdapter) {
        headers.add(headerAdapter);
        rebuild();
    }

    private static String pinyinOf(String text) {
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(ch);
            } catch (RuntimeException ignored) {
            }
            sb.append(py != null && py.length > 0 ? py[0].replaceAll("[0-9]", "") : String.valueOf(ch));
        }
        return sb.toString().toUpperCase();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        rows.clear();
        sideBar.removeAllViews();
        for (IndexableHeaderAdapter header : headers) {
            if (header.indexTitle != null) {
                rows.add(new Object[]{TYPE_TITLE, header.indexTitle, null});
            }
            for (Object item : header.datas) {
                rows.add(new Object[]{header.getItemViewType(), header, item});
            }
        }
        if (adapter != null) {
            List<Object[]> entries = new ArrayList<>();
            List<IndexableEntity> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity e = items.get(i);
                String text = e.getFieldIndexBy() == null ? "" : e.getFieldIndexBy();
                String pinyin = pinyinOf(text);
                e.setFieldPinyinIndexBy(pinyin);
                String letter = pinyin.length() > 0 && Character.isLetter(pinyin.charAt(0))
                        && pinyin.charAt(0) < 128 ? pinyin.substring(0, 1) : "#";
                entries.add(new Object[]{letter, pinyin, e, i});
            }
            if (compareMode != MODE_NONE) {
                Collections.sort(entries, new Comparator<Object[]>() {
                    @Override
                    public int compare(Object[] a, Object[] b) {
                        boolean ha = "#".equals(a[0]), hb = "#".equals(b[0]);
                        if (ha != hb) {
                            return ha ? 1 : -1;
                        }
                        String ka = compareMode == MODE_FAST ? (String) a[0] : (String) a[1];
                        String kb = compareMode == MODE_FAST ? (String) b[0] : (String) b[1];
                        return ka.compareTo(kb);
                    }
                });
            }
            String last = null;
            for (Object[] e : entries) {
                if (!e[0].equals(last)) {
                    last = (String) e[0];
                    rows.add(new Object[]{TYPE_TITLE, last, null});
                    addLetter(last, rows.size() - 1);
                }
                rows.add(new Object[]{TYPE_CONTENT, e[2], e[3]});
            }
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void addLetter(final String letter, final int position) {
        TextView tv = new TextView(getContext());
        tv.setText(letter);
        tv.setPadding(12, 2, 12, 2);
        // Each letter here reacts only to a press and release on itself, whereas the library's
        // side bar follows a finger dragged along the letters and jumps to each group as it
        // passes.
        tv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.scrollToPosition(position);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    overlay.setVisibility(GONE);
                }
                return true;
            }
        });
        sideBar.addView(tv);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object[] row = rows.get(position);
            int type = (Integer) row[0];
            if (type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row[1]);
            } else if (type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row[1]);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        if (listener != null) {
                            listener.onItemClick(v, (Integer) row[2], holder.getAdapterPosition(), row[1]);
                        }
                    }
                });
            } else {
                ((IndexableHeaderAdapter) row[1]).onBindContentViewHolder(holder, row[2]);
            }
        }
    }
}
