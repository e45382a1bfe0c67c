// Stand-in for the B4A runtime's List: a wrapper of java.util.List.
package anywheresoftware.b4a.objects.collections;

public class List {
	private java.util.List<Object> list;

	@SuppressWarnings("unchecked")
	public void setObject(java.util.List<?> list) {
		this.list = (java.util.List<Object>) list;
	}

	public java.util.List<Object> getObject() {
		return list;
	}

	public int getSize() {
		return list.size();
	}

	public Object Get(int index) {
		return list.get(index);
	}
}
