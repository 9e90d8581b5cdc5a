package obj.fork.laika.util;

import java.util.Hashtable;

/**
 *
 * A container for multiple parameters needed
 * by the Composer Modul to switch the template mode.
 *
 */
public class PageMode {

    //
    // member data
    //
	private String message;
	private Hashtable parameter;
	private String context;
	
	//
	// Constructors
	//
	public PageMode(String ctx) {
		// Only this constructor sets a context. The no-argument one leaves it null.
		this.context = ctx;
        this.parameter = new Hashtable();
	}
	public PageMode() {
        this.parameter = new Hashtable();
	}

	//
	// Public functionality
	//
	public String getMessage() {
		return this.message;	
	}
	
	public void setMessage(String message) {
		this.message = message;	
	}
	
	/**
	 * Hashtable rejects null names and values with a NullPointerException.
	 */
	public void addParam(String name, Object value) {
		this.parameter.put(name, value);
	}
	
	public Object getParam(String name) {
		return this.parameter.get(name);
	}
	
	/**
	 * Returns the live table, so changes made through it change this PageMode.
	 */
	public Hashtable getParameter() {
		return this.parameter;	
	}
	
	public String getContext() {
		return this.context;		
	}
}
