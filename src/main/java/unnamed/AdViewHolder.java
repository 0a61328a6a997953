/*
 * Holds the icon and name views of one list row, so that an adapter can bind them without looking
 * them up again; the row layout needs the ids ad_icon and ad_name.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.dslrcamera.R;

/** One promoted app in the list: its icon and name, from dslr_adview_listitem. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;

    public AdViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.ad_icon);
        nameView = itemView.findViewById(R.id.ad_name);
    }
}
