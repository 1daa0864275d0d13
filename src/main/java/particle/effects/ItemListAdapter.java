/*
 * Inflates R.layout.listitem fresh for each row. It sets the row's image from images[position] and
 * its text from the item, and checks the row only when its index equals selected.
 */
package particle.effects;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.quanotra.Christmas.R;

public class ItemListAdapter extends ArrayAdapter<CharSequence> {


  private int selected;
  private int [] images;
  public ItemListAdapter(Context context, int textViewResourceId,
                     CharSequence[] objects, int [] images, int selected) {
    super(context, textViewResourceId, objects);
    this.selected = selected;
    this.images = images;
  }
 
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // getContext() must be an Activity; otherwise this cast throws outside the try.
    Activity activity = (Activity) getContext();
		LayoutInflater inflater = activity.getLayoutInflater();
		View listItem = inflater.inflate(R.layout.listitem, parent, false);
		try{

			ImageView image = listItem.findViewById(R.id.image);
      // images needs an entry for every position. A shorter array throws inside the try, so the
      // row is returned without its text or check state.
      image.setImageResource(images[position]);
			CheckedTextView tv = listItem.findViewById(R.id.check);
			tv.setText(getItem(position));
			if (position == selected) {
        tv.setChecked(true);
			}

		}catch(Exception e){
			e.printStackTrace();
		}				
		return listItem;
  }
}
