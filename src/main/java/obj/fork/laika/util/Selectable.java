package obj.fork.laika.util;

/**
 *
 * Provides a common interface for a selectable object.
 *
 */
public interface Selectable {
	public boolean isSelected(); 
	public void setSelected(boolean bool); 
}
