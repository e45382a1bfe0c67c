// Stand-in for the B4A runtime's ListViewWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** A list of single lines, each with its value, raising <event>_ItemClick(position, value). */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> adapter;
	private final ArrayList<Object> values = new ArrayList<Object>();

	@Override
	protected View createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_list_item_1);
		object.setAdapter(adapter);
		object.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(object, eventName + "_itemclick", position, values.get(position));
			}
		});
	}

	public void AddSingleLine2(String text, Object value) {
		adapter.add(text);
		values.add(value);
	}

	public void setFastScrollEnabled(boolean enabled) {
		object.setFastScrollEnabled(enabled);
	}
}
