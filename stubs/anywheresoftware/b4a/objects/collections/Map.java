// Stand-in for the B4A runtime's Map: a wrapper of a hash map.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
	private MyMap map;

	public static class MyMap extends HashMap<Object, Object> {
	}

	public void setObject(MyMap map) {
		this.map = map;
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
