/*
 * Backs a reorderable, deletable list of labels, each carrying its 1-based index right after its
 * first character and before the marker "志愿". items is what the rows show. selected is a backup
 * copy that copyToBackup fills, moveItem reorders and renumbers, and restoreFromBackup copies back
 * into items. A caller drives dragging by setting the drag position, direction and slide distance;
 * getView then blanks the dragged row and slides the rows on one side of it. Deletion goes through
 * DeleteClickListener, which reports to the ItemListener.
 */
package com.calrero.xy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrero.xy.R;
import com.calrero.xy.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DragListAdapter extends BaseAdapter {

	/**
	 * Called for deletions: onItemRemoved with the old position before removal, then
	 * onCountChanged with the remaining size.
	 */
	public interface ItemListener {
		public void onItemRemoved(int position);

		public void onCountChanged(int count);
	};

	private Context context;
	private ArrayList<Long> ids = new ArrayList<Long>();
	private boolean deleteMode = false;
	/**
	 * In delete mode, compared with the text after "|  " in each row; a match hides that row's
	 * delete button.
	 */
	private String undeletableItem = "";

	/**
	 * Held by reference to the list given to the constructor, so edits here also change the
	 * caller's list; package-visible for DeleteClickListener.
	 */
	List<String> items;
	/**
	 * -1 means no row is being dragged.
	 */
	private int dragPosition = -1;
	private boolean animationEnabled = true;
	private boolean keepDragItem = false;
	private ArrayList<String> selected = new ArrayList<String>();
	ItemListener listener;

	public void setUndeletableItem(String undeletableItem) {
		this.undeletableItem = undeletableItem;
	}

	public void setListener(ItemListener listener) {
		this.listener = listener;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
		this.notifyDataSetChanged();
	}

	public void addIds(ArrayList<Long> id) {
		this.ids.addAll(id);
	}

	public void addId(long id) {
		this.ids.add(id);
	}

	public DragListAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.items = list;
	}

	public void setKeepDragItem(boolean keep) {
		keepDragItem = keep;
	}

	public List<String> getItems() {
		return items;
	}

	public void setDragPosition(int position) {
		dragPosition = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no state from an
		// earlier bind carries over.
		convertView = LayoutInflater.from(context).inflate(R.layout.drag_list_item, null);
		bindItem(position, convertView);
		TextView textView = ((TextView) convertView.findViewById(R.id.drag_item_title_tv));
		textView.setText(items.get(position));
		if (deleteMode) {
			// If "|  " is missing, indexOf gives -1 and the slice starts at index 2; for example,
			// "A1志愿|  Beta" yields "Beta". Any exception is logged, and the delete button's
			// visibility is then not set.
			try {
				// the part after "|  " identifies the item
				String str = items.get(position).substring(items.get(position).indexOf("|  ") + 3, items.get(position).length());
				
				LogUtils.error("canotDeleteItem->" + undeletableItem + "<-str->" + str + "<-item->" + items.get(position));
				if (!undeletableItem.equals(str)) {
					convertView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
				} else {
					convertView.findViewById(R.id.delete).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				LogUtils.error("canotDeleteItem Exception=" + e.getLocalizedMessage());
			}

		} else {
			convertView.findViewById(R.id.delete).setVisibility(View.GONE);
		}
		// The listener captures this bind's position, which stays valid because every change
		// refreshes the list and rebinds.
		convertView.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this, position));

		if (animationEnabled) {
			// The dragged row keeps its slot, but its background, image and text are hidden,
			// leaving a blank gap unless keepDragItem is set.
			if (position == dragPosition && !keepDragItem) {
				convertView.findViewById(R.id.drag_item_layout).setBackgroundColor(Color.TRANSPARENT);
				convertView.findViewById(R.id.drag_item_image).setVisibility(View.INVISIBLE);
				textView.setVisibility(View.INVISIBLE);
			}
			// Direction 1 slides rows below the dragged one up by slideDistance; direction 0
			// slides rows above it down; -1 animates nothing.
			if (direction != -1) {

				if (direction == 1) {
					if (position > dragPosition) {
						convertView.startAnimation(createSlideAnimation(0, -slideDistance));
					}
				} else if (direction == 0) {
					if (position < dragPosition) {
						convertView.startAnimation(createSlideAnimation(0, slideDistance));
					}
				}
			}
		}

		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return getStringItem(position);
	}

	private void bindItem(int position, View convertView) {
	}

	/**
	 * Works on the backup list only; items is untouched until restoreFromBackup. The insert
	 * happens before the remove: moving down inserts at end+1 so index start still holds the
	 * original, and moving up shifts the original to start+1. For example, [a,b,c] moved 0→2
	 * becomes [b,c,a], and moved 2→0 becomes [c,a,b].
	 */
	public void moveItem(int start, int end) {
		LogUtils.info("exchangeCopy   ----------- startPosition = " + start + ",endPosition = " + end);
		Object obj = getBackupItem(start);
		if (start < end) {
			selected.add(end + 1, (String) obj);
			selected.remove(start);
		} else {
			selected.add(end, (String) obj);
			selected.remove(start + 1);
		}
		animationEnabled = true;

		renumberBackup();
	}

	// replaces the number between the first character and "志愿" with the 1-based position
	private void renumberBackup() {
		ArrayList<String> tempList = new ArrayList<String>();
		int n = selected.size();
		for (int i = 0; i < n; i++) {
			String str = selected.get(i);
			// Each label must contain the marker, otherwise substring(1, -1) throws; for example,
			// "A3志愿x" at index 0 becomes "A1志愿x".
			str = str.replace(str.substring(1, str.indexOf("志愿")), "" + (i + 1));
			tempList.add(str);
		}
		selected.clear();
		selected.addAll(tempList);
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds each label from its first character, the new 1-based index and everything from "志愿"
	 * on; for example, after the first of ["A1志愿x","A2志愿y"] is deleted, "A2志愿y" becomes "A1志愿y".
	 */
	final void renumberItems() {
		ArrayList<String> tempList = new ArrayList<String>();
		int n = items.size();
		for (int i = 0; i < n; i++) {
			String str = items.get(i);
			str = str.substring(0, 1) + (i + 1) + str.substring(str.indexOf("志愿"));
			tempList.add(str);
		}
		items.clear();
		items.addAll(tempList);
		notifyDataSetChanged();
	}

	public Object getBackupItem(int position) {
		return selected.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public String getStringItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The backup is a separate list holding the same strings, so moveItem can reorder it without
	 * changing the rows shown.
	 */
	public void copyToBackup() {
		selected.clear();
		for (String str : items) {
			selected.add(str);
		}
	}

	/**
	 * Refills items in place, so the list passed to the constructor changes too; no refresh is
	 * triggered here.
	 */
	public void restoreFromBackup() {
		items.clear();
		for (String str : selected) {
			items.add(str);
		}
	}

	private boolean flag = true;

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	private int direction = -1;

	public void setDirection(int direction) {
		this.direction = direction;
	}

	private int slideDistance;

	public void setSlideDistance(int slideDistance) {
		this.slideDistance = slideDistance;
	}

	/**
	 * Moves the view from its own place to an absolute pixel offset of (fromX, fromY) over 100 ms
	 * and holds it there; the accelerate interpolator set last is the one in effect.
	 */
	private Animation createSlideAnimation(int fromX, int fromY) {
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, fromX, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, fromY);
		translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(100);
		translateAnimation.setInterpolator(new AccelerateInterpolator());
		return translateAnimation;
	}

	private int lastPosition = -1;
}
