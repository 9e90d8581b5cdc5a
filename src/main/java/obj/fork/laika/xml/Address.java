/*
 * Builds an "address" XML element whose children mirror the fields of an address peer object. The
 * no-argument form and a null peer both give an element with no children.
 */
package obj.fork.laika.xml;


import org.jdom.Element;

public class Address extends NewElement
{
	public Address()
	{
		super("address");
	}

	public Address(obj.fork.laika.om.Address omAddress) throws Exception
	{
		super("address");
		// With a null peer the element stays empty rather than failing.
		if (omAddress == null)
			return;

		Element street = new Element("street");
		street.setText(omAddress.getStreet());
		addContent(street);

		Element number = new Element("number");
		// Concatenating with "" turns whatever getNumber returns into text; zip below is handled
		// the same way.
		number.setText(omAddress.getNumber() + "");
		addContent(number);

		Element zip = new Element("zip");
		zip.setText(omAddress.getZip() + "");
		addContent(zip);

		Element country = new Element("country");
		country.setText(omAddress.getCountry());
		addContent(country);

		Element town = new Element("town");
		town.setText(omAddress.getTown());
		addContent(town);

		Element district = new Element("district");
		district.setText(omAddress.getDistrict());
		addContent(district);

		Element state = new Element("state");
		state.setText(omAddress.getState());
		addContent(state);

		Element pubtrans = new Element("pubtrans");
		pubtrans.setText(omAddress.getPubtrans());
		addContent(pubtrans);
	}
}
