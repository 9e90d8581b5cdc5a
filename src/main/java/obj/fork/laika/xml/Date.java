/*
 * Builds a "date" element with day, month, year, hour and minute children from a java.util.Date,
 * using its deprecated field getters.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Date extends NewElement
{
	/**
	 * Creates an empty date object.
	 */
	public Date()
	{
		super("date");
	}

	/**
	 * Creates a date element from a given Java date object.
	 */
	public Date(java.util.Date date) throws Exception
	{
		super("date");

		// A null date leaves an empty date element, which callers such as Event rely on for
		// missing dates.
		if (date == null)
			return;

		Element day = new Element("day");
		day.setText(date.getDate() + "");
		addContent(day);

		Element month = new Element("month");
		// getMonth counts from zero, so January is written as 0.
		month.setText(date.getMonth() + "");
		addContent(month);

		Element year = new Element("year");
		// getYear counts from 1900, so 1900 is added to write the full year.
		year.setText((date.getYear() + 1900) + "");
		addContent(year);

		Element hour = new Element("hour");
		hour.setText(date.getHours() + "");
		addContent(hour);

		Element minute = new Element("minute");
		minute.setText(date.getMinutes() + "");
		addContent(minute);
	}
}
