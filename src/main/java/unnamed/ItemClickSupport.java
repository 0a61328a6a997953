/*
 * Reports taps on RecyclerView items without needing an adapter. The constructor registers a
 * listener that puts one shared click listener on each child as it attaches and removes it on
 * detach, and that click listener maps the tapped view to its adapter position. The instance is
 * stored as a tag on the RecyclerView, so addTo reuses it instead of stacking a second attach
 * listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.dslrcamera.R;

/** Reports a tap on an item of a RecyclerView with the item's position. */
public class ItemClickSupport {
    public final RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps made before a listener is set, or after it is set to null, are dropped.
            if (onItemClickListener != null) {
                // This can be RecyclerView.NO_POSITION (-1) when the view has no adapter position,
                // and the value is passed on as it is.
                int position = recyclerView.getChildAdapterPosition(v);
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing on detach keeps recycled views from holding this listener while they
                // are off the list.
                view.setOnClickListener(null);
            }
        });
    }

    /** The support already attached to this RecyclerView, or a new one. */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        // The tag check makes addTo idempotent: two calls on one RecyclerView return the same
        // instance.
        return support != null ? support : new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Returns this so that addTo(view).setOnItemClickListener(listener) can be chained.
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
