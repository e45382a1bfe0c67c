// Stand-in for the B4A runtime's SpinnerWrapper, written from the generated code's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/** A spinner of texts raising <event>_ItemClick(position, value) when the selection changes. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;

	@Override
	protected View createView(Context context) {
		return new Spinner(context, Spinner.MODE_DROPDOWN);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		object.setAdapter(adapter);
		object.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position >= 0 && position < adapter.getCount())
					ba.raiseEvent(object, eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void Clear() {
		adapter.clear();
	}

	public int IndexOf(String value) {
		return adapter.getPosition(value);
	}

	public void setSelectedIndex(int index) {
		object.setSelection(index);
	}
}
