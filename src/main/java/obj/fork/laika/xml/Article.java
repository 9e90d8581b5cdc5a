/*
 * Holds one article as a JDOM document whose root is an Item, loaded from an XML file or from
 * another document. Parsing rebuilds the top-level content as NewElement wrappers and raises a
 * static DOM id counter that every Article shares. When asked, it checks the ids and renumbers
 * them through the root item if the check fails. save writes the tree to path plus file name in
 * ISO-8859-1. For the base item file, save first creates a workflow row and gives the article a
 * new system id. Most content accessors delegate to the root Item.
 */
package obj.fork.laika.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedList;

import obj.fork.laika.LaikaConstants;
import obj.fork.laika.om.Articleflow;
import obj.fork.laika.om.BaseArticlePeer;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.services.TurbineServices;
import org.apache.turbine.services.resources.TurbineResources;
import org.apache.turbine.services.servlet.ServletService;
import org.apache.turbine.util.Log;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.jdom.output.XMLOutputter;

public class Article extends org.jdom.Document
{
	/**
	 * Static, so every Article in the process draws ids from the same counter.
	 */
	private static int m_nIdCounter = 0;
	private String m_sPath;
	private int m_nArticleId = -1;
	private String m_sFileName = null;
	/**
	 * Zero, the default for an int field, means no element is active.
	 */
	private int m_nActiveElementId;
	//fuer baseitem sonderbehandlung
	private final String BASEITEM_NAME = LaikaConstants.BASEITEM_SYSTEMID;

	/**
	 * Creates a new empty flyer object
	 */
	public Article()
	{
		super(new Item());
	}

	/**
	 * Creates a new flyer obj from a given obj.fork.laika.om.Article peer object
	 */
	public Article(obj.fork.laika.om.Article omArticle)
	{
		super(new Item());
		String fileName = omArticle.getSystemId();

		ServletService ss = (ServletService) TurbineServices.getInstance().getService("ServletService");
		// The repository directory comes from the "article.source.repository" resource, mapped to
		// a real path; the trailing "/" is needed because init joins path and file name directly.
		String filePath = ss.getRealPath(TurbineResources.getString("article.source.repository")) + "/";

		System.out.println("parsing article : " + filePath + "" + fileName);

		// Passes false, so the ids stored in the file are kept even if they fail the check.
		init(filePath, fileName, false);
	}

	public Article(Document p_doc)
	{
		super(new Item());
		init(p_doc, true);
	}

	public Article(String p_sPath, String p_sFileName)
	{
		// Every branch of init sets a root, so an Item root exists even though this constructor
		// does not pass one to super.
		init(p_sPath, p_sFileName, true);
	}

	public Article(String p_sPath, String p_sFileName, boolean p_bSetDomIds)
	{
		init(p_sPath, p_sFileName, p_bSetDomIds);
	}

	// Zum Parsen und initialen setzen der Variablen
	private void init(String p_sPath, String p_sFileName, boolean p_bSetDomIds)
	{
		setPath(p_sPath);
		setFileName(p_sFileName);

		// Path and name are concatenated as they are, so the path must already end with a
		// separator.
		File xmlFile = new File(p_sPath + p_sFileName);
		if (xmlFile.exists())
		{
			try
			{
				SAXBuilder builder = new SAXBuilder();

				//create new JDOM document from parsed document
				init(builder.build(xmlFile), p_bSetDomIds);

				Log.debug("Successfully parsed article " + getFileName() + " from disk!");
			} catch (JDOMException jdome)
			{
				Log.error("Fehler beim Erzeugen des SAXBuilders, Filename: " + p_sFileName + ", " +
					jdome.getMessage());
				// A file that does not parse leaves an empty Item as the root, as a missing one does.
				setRootElement(new Item());
			}
		} else // if exists
		{
			Log.error("File " + p_sPath + p_sFileName + " does not exist!");
			// A missing file leaves an empty Item root, so getItem never returns null after
			// construction.
			setRootElement(new Item());
		}
	}

	// Zum erzeugen eines flyer-objekts eines NEW_POST
	private void init(Document p_doc, boolean p_bSetDomIds)
	{
		this.setDocType(p_doc.getDocType());
		// The source root is cloned and wrapped in an Item; setContent below then replaces the
		// whole content list.
		this.setRootElement(new Item((Element) p_doc.getRootElement().clone()));
		java.util.List content = p_doc.getContent();
		LinkedList modifiedContent = new LinkedList();
		Iterator pointer = content.iterator();

		// Only top-level content is visited; nested elements are not wrapped or counted here.
		while (pointer.hasNext())
		{
			Object o = pointer.next();
			if (o instanceof Element)
			{
				Element currElement = (Element) o;

				// Each element is detached before it is wrapped, which removes it from the source
				// document.
				currElement = currElement.detach();

				NewElement flyerElement;
				if (currElement.getName().equals("item"))
					flyerElement = new Item(currElement);
				else
					flyerElement = new NewElement(currElement);
				modifiedContent.add(flyerElement);

				// Keeps the shared counter at the highest id seen, e.g. ids 3 and 7 raise a
				// counter of 5 to 7.
				if (flyerElement.getId() > m_nIdCounter)
				{
					m_nIdCounter = flyerElement.getId();
					System.out.println("new domid: " + m_nIdCounter );
				}
			} else
				modifiedContent.add(o);
		}

		this.setContent(modifiedContent);
		// Connects the new root Item to this document.
		getItem().setArticle(this);

		// Wenn die Ids die DTD-validation nicht bestehen
		// zum Beispiel weil die Id nicht eindeutig ist setzen
		if (p_bSetDomIds && ! checkDomIds())
			resetDomIds();
	}

	// Funktionen, die sich um die DOMIds kuemmern, verstecken
	// den konkreten implementationszweck.

	// new Id
	public static int getNewElementId()
	{
		// Increments before returning, so a counter at 7 hands out 8.
		m_nIdCounter++;
		return m_nIdCounter;
	}

	public static int getElementId()
	{
		return m_nIdCounter;
	}

	public static void setElementId(int p_nNewId)
	{
		m_nIdCounter = p_nNewId;
	}

	// repair broken Ids
	public void resetDomIds()
	{
		// Restarts the shared counter at 1 before the root item's setIdRec runs.
		setElementId(1);
		getItem().setIdRec();
	}

	// rekursiv entfernen
	public void removeDomId()
	{
		if (getItem() != null)
			getItem().removeDomId();
	}

	// entweder jedes Element hat eine Id, und es sind
	// keine Duplikate drin dann true
	public boolean checkDomIds()
	{
		// Passing null is how the root item's checkDomIds is started.
		return getItem().checkDomIds(null);
	}

	public org.w3c.dom.Document getW3cDoc()
	{
		DOMOutputter konverter = new DOMOutputter();
		try
		{
			// Returns null if the conversion to a W3C DOM fails.
			return konverter.output(this);
		} catch (JDOMException jdome)
		{
			System.out.println("ViewArticle, Fehler beim Erzeugen des w3c documents. " + jdome.getMessage());
			return null;
		}
	}

	public void save()
	{
		if (getPath() != null && getFileName() != null)
		{
			try
			{
				Log.debug("article systemId before saving : "+getArticleId());
				// A file named like the base item system id gets special treatment: a workflow row
				// with status 1 is saved, and the matching article row gets the new flow id, type
				// 1, a creation stamp and a system id of BASEITEM_PREFIX plus the article id plus
				// ".xml", for example id 42 gives the prefix followed by "42.xml".
				if(getFileName().equals(BASEITEM_NAME))
				{
					String newSysId = LaikaConstants.BASEITEM_PREFIX+getArticleId()+".xml";
				    // sonderbehandlung wegen interner verknuepfung baseitem.xml in basearticle
					try
					{
						Articleflow omWorkflow = new Articleflow();
						omWorkflow.setStatusId(new NumberKey(Long.toString(1)));
						omWorkflow.setNew(true);
						omWorkflow.save();

						obj.fork.laika.om.Article current = BaseArticlePeer.retrieveByPK( new NumberKey( getArticleId()) );

						current.setFlowId(omWorkflow.getFlowId().toString());
						current.setSystemId(newSysId);
						current.setArticletypeId(Long.toString(1));
						current.setCreateStamp(new java.util.Date());
						current.setModified(true);
						current.setNew(false);
						current.save();
						
						// Renaming only after the database save succeeds means that, if any step
						// fails, the file is written under the base item name.
						setFileName(newSysId);
					}catch(Exception e)
					{
						Log.error("xml.Article :: Error retrieving baseItem from Peer. "+e.getMessage());
					}
					Log.debug("Caught a baseitem, changed name to  : "+newSysId);
				}

				// The writer opens before ids are removed, so an error opening it leaves the tree
				// untouched.
				Writer outputFileWriter = new OutputStreamWriter(new FileOutputStream(getPath() + getFileName()), "ISO-8859-1");

				// Runs removeDomId on the root item before output, and nothing puts ids back after
				// the write.
				removeDomId();
				// No indent, newlines on, and the same ISO-8859-1 encoding as the writer, so the
				// declared and actual encodings agree.
				XMLOutputter xmlOutputter = new XMLOutputter("", true, "ISO-8859-1");
				xmlOutputter.setTrimText(true);
				try
				{
					xmlOutputter.output(this, outputFileWriter);

					outputFileWriter.flush();
					outputFileWriter.close();

					Log.debug("Succesfully wrote article : " + getPath() + getFileName());
				} catch (IOException ioe)
				{
					Log.error("Error writing article to disk: " + ioe.getMessage());
					outputFileWriter.close();
				}
			} catch (IOException ioe)
			{
				Log.error("Error creating output writer : " + ioe.getMessage());
			}
		} // if path and filename != null
	}

	public NewElement getElement(int p_nId)
	{
		// Looks the id up from the root item; null only when there is no root.
		if (getItem() != null) return getItem().getElement(p_nId);
		else return null;
	}

	public void setHeading(String p_sCdata)
	{
		getItem().setHeading(p_sCdata);
	}

	public String getSubheading()
	{
		return getItem().getSubheading();
	}

	public void setSubheading(String p_sCdata)
	{
		getItem().setSubheading(p_sCdata);
	}

	public String getHeading()
	{
		return getItem().getHeading();
	}

	public void setPath(String p_sPath)
	{
		m_sPath = p_sPath;
	}

	public String getPath()
	{
		return m_sPath;
	}

	public void setArticleId(int p_nArticleId)
	{
		m_nArticleId = p_nArticleId;
	}

	public int getArticleId()
	{
		return m_nArticleId;
	}

	public void setFileName(String p_sFileName)
	{
		m_sFileName = p_sFileName;
	}

	public String getFileName()
	{
		Log.debug("Filename for article : " + m_sFileName);
		return m_sFileName;
	}

	public void addEdition(String p_sEdition)
	{
		getItem().addEdition(p_sEdition);
	}

	public LinkedList getEditions()
	{
		return getItem().getEditions();
	}

	public void addParagraph(Paragraph p_paragraph)
	{
		// Item.addParagraph already calls setIdRec, so the paragraph's ids are assigned twice.
		getItem().addParagraph(p_paragraph);
		p_paragraph.setIdRec();
	}

	public Paragraph getParagraph()
	{
		return getItem().getParagraph();
	}

	public Item getItem()
	{
		// The cast relies on the root always being an Item, which the constructors and setItem
		// provide.
		if (getRootElement() == null) return null;
		else return (Item) getRootElement();
	}

	public void setItem(Item p_item)
	{
		setRootElement(p_item);
		// Ids are assigned after the item becomes the root.
		p_item.setIdRec();
	}

	public NewElement getActiveElement()
	{
		// With no active element set, this returns null without searching the tree.
		if (m_nActiveElementId != 0)
		{
			return getElement(m_nActiveElementId);
		} else return null;
	}

	public void setActiveElement(int p_nActiveElementId)
	{
		m_nActiveElementId = p_nActiveElementId;
	}
}
