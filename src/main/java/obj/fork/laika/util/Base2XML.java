package obj.fork.laika.util;

import java.util.Enumeration;
import java.util.Vector;

import obj.fork.laika.om.Article;
import obj.fork.laika.om.ArticleSubject;
import obj.fork.laika.om.Artist;
import obj.fork.laika.om.BaseKeywordPeer;
import obj.fork.laika.om.BaseSubjectKeywordPeer;
import obj.fork.laika.om.Event;
import obj.fork.laika.om.Keyword;
import obj.fork.laika.om.Location;
import obj.fork.laika.om.Memo;
import obj.fork.laika.om.Publication;
import obj.fork.laika.om.Publisher;
import obj.fork.laika.om.Subject;
import obj.fork.laika.om.SubjectMemo;
import obj.fork.laika.xml.Item;
import obj.fork.laika.xml.MemoDoc;
import obj.fork.laika.xml.NewElement;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.util.db.Criteria;
import org.jdom.Document;
import org.jdom.Element;

/**
 *
 * Conversion routines used by om-classes belonging
 * to the Article graph to construct the complete XML
 * version of themselves and all children below them.
 *
 */
public class Base2XML
{

	/**
	 * Creates a XML-Item by converting the om.Article,
	 * adds its subject and converts them to a concrete
	 * subject (location, artist)
	 */
    public static Item Convert (Article Source)
    {
        obj.fork.laika.xml.Article NewXArticle = null;
        Item NewXItem = null;
        Vector Subjects = null;
        // The xml Article wraps the om Article. Its Item, if any, is the starting point for the
        // result.
        NewXArticle = new obj.fork.laika.xml.Article (Source);
        Item xmlItem = NewXArticle.getItem();
        // With no stored Item, start empty. Otherwise work on a clone so the Article's own element
        // stays untouched and the copy has no parent.
        if (xmlItem==null)
        	NewXItem = new Item();
        else
        	NewXItem = new Item ((Element) xmlItem.clone());
        // The article id becomes the Item id and also keys the memo lookup below.
        String a_id = Source.getArticleId().toString();
        NewXItem.setId (a_id);
        try
        {
            // If loading fails, Subjects stays null and AddSubjects adds nothing. The item is
            // still built and returned.
            Subjects = Source.getArticleSubjects();
        }
        catch (Exception e)
        {
            System.out.println ("Base2XML::Convert: " + e);
        }
        AddSubjects (NewXItem, Subjects);

        //
        // Now add memos to the xml item
        //
        Vector memos = MemoFacade.getMemos(MemoFacade.ARTICLE, a_id);
        Enumeration e_memos = memos.elements();
        while(e_memos.hasMoreElements())
        {
            Memo currentMemo = (Memo)e_memos.nextElement();
            AddMemo(NewXItem, currentMemo);
        }

        NewXItem.removeDomId();
        return NewXItem;
    }

	/**
	 * Generates a xml/Subject (Location or Artist) and adds the
	 * generated subject to the om/Subject.
	 * @see obj.fork.laika.xml.Subject
	 */
    private static void AddSubjects (Item NewXItem, Vector p_Subjects)
    {
        // A null vector adds no subjects. An empty one does the same.
        if (p_Subjects == null)
        {
            return;
        }
        ArticleSubject cur_BaseArticleSubject = null;
        Subject cur_Subject = null;
        Enumeration e = p_Subjects.elements();
        while (e.hasMoreElements())
        {
            //
            // here is a BaseArticleSubject
            //
            cur_BaseArticleSubject = (ArticleSubject) e.nextElement();
            cur_Subject = null;
            if (cur_BaseArticleSubject != null)
            {
                //
                // retrieve the Subject from that BaseArticleSubject
                //
                try
                {
                    cur_Subject =
                        cur_BaseArticleSubject.getSubject();
                }
                catch (Exception exc)
                {
                    System.out.println (
                        "Base2XML::Convert: got no subject from BaseArticleSubject " + exc);
                }
            }
            // Each link row yields at most one concrete subject element on the item.
            AddConcreteSubject (NewXItem, cur_Subject);
        }
    }

	/**
	 * Upcasts el_Subject (though this method can also be
	 * passed a 'concrete' Subject) and adds it to NewXItem
	 */
    private static void AddConcreteSubject (
								Item NewXItem,
								Subject el_Subject)
    {
        // A null subject adds nothing.
        if (el_Subject == null)
        {
            return;
        }
        //
        // find really the concrete Subject in any of these subtypes
        //
        BaseObject cur_ConcreteSubject = null;
        try
        {
            // If this throws, cur_ConcreteSubject stays null, no branch below matches and the
            // subject is skipped.
            cur_ConcreteSubject = el_Subject.getConcrete();
        }
        catch (Exception exc)
        {
            System.out.println (
                "Base2XML::AddConcreteSubject: got no concrete subject from Subject " + exc);
        }
        //
        // upcast to the right type
        //
        if (cur_ConcreteSubject instanceof Location)
        {
            obj.fork.laika.xml.Location xml_location = null;
            try
            {
                xml_location = new obj.fork.laika.xml.Location (el_Subject);
                NewXItem.addContent (xml_location);
            }
            catch (Exception e1)
            {
                System.out.println ("Base2XML::Convert: Location " + e1);
            }
        }
        else if (cur_ConcreteSubject instanceof Artist)
        {
            obj.fork.laika.xml.Artist NewXArtist = null;
            try
            {
                NewXArtist = new obj.fork.laika.xml.Artist (el_Subject);
                NewXItem.addContent (NewXArtist);
            }
            catch (Exception e2)
            {
                System.out.println ("Base2XML::Convert: Artist " + e2);
            }
        }
        else if (cur_ConcreteSubject instanceof Publication)
        {
            obj.fork.laika.xml.Publication NewXPublication = null;
            try
            {
                NewXPublication = new obj.fork.laika.xml.Publication (el_Subject);
                NewXItem.addContent (NewXPublication);
            }
            catch (Exception e3)
            {
                System.out.println ("Base2XML::Convert: Publication " + e3);
            }
        }
        else if (cur_ConcreteSubject instanceof Event)
        {
            obj.fork.laika.xml.Event NewXEvent = null;
            try
            {
                NewXEvent = new obj.fork.laika.xml.Event (el_Subject);
                NewXItem.addContent (NewXEvent);
            }
            catch (Exception e5)
            {
                System.out.println ("Base2XML::Convert: Event " + e5);
            }
        }
        else if (cur_ConcreteSubject instanceof Publisher)
        {
            obj.fork.laika.xml.Publisher NewXPublisher = null;
            try
            {
                NewXPublisher = new obj.fork.laika.xml.Publisher (el_Subject);
                NewXItem.addContent (NewXPublisher);
            }
            catch (Exception e4)
            {
                System.out.println ("Base2XML::Convert: Publisher " + e4);
            }
        }
    }

	/**
	 * Retrieves the associated keywords for a given Subject and adds a
	 * list to the NewElement.
	 */
    public static void AddKeywords (NewElement Target,
                                    Subject p_omSubject)
    {
        // Both arguments are required. If either is null, nothing is added.
        if ((Target == null) || (p_omSubject == null))
        {
            return;
        }
        Vector vecKeywords = null;
        // BigDecimal.intValue drops any fraction and keeps only the low 32 bits, so the id must
        // fit in an int.
        int intSubjectId = p_omSubject.getSubjectId().getBigDecimal().intValue();
        Criteria crit = new Criteria();
        crit.add (BaseSubjectKeywordPeer.SUBJECT_ID, intSubjectId);
        //
        // here the join between the M:N table is stated
        //
        crit.addJoin (BaseKeywordPeer.KEYWORD_ID, BaseSubjectKeywordPeer.KEYWORD_ID);
        // Keywords are appended alphabetically by name.
        crit.addOrderByColumn (BaseKeywordPeer.NAME);
        //
        //  Now let's do the real work and retrieve the keywords from the DB
        //  This is the easiest part because of GeneratedPeer functionality.
        //
        try
        {
            vecKeywords = BaseKeywordPeer.doSelect (crit);
        }
        catch (Exception e)
        {
            System.out.println ("KeywordPeer.doselect: " + e);
        }

        //
        // convert each keyword into a xml.Keyword and append the
        // Keyword-tag to the XML
        //
        if (vecKeywords == null)
        {
            return;
        }
        Enumeration e = vecKeywords.elements();
        Keyword omCurrKeyword = null;
        while (e.hasMoreElements())
        {
            // Each keyword has its own try block, so one failing keyword drops only itself.
            try
            {
                omCurrKeyword = (Keyword) e.nextElement();
                obj.fork.laika.xml.Keyword currKeyword =
                    new obj.fork.laika.xml.Keyword (
                        omCurrKeyword.getKeywordId().toString(),
                        omCurrKeyword.getName(),
                        omCurrKeyword.getCharacterId().getString());
                Target.addContent (currKeyword);
            }
            catch (Exception ex)
            {
                System.out.println ("Base2XML::AddKeywords:  " + ex);
                ex.printStackTrace();
            }
        }
    }

	/**
	 * Retrieves all the memos that are assigned to the given Subject
	 * and adds the created xml/Memo to the given NewElement to
	 * get the memos into the XML.
	 */
    public static void AddMemos (NewElement Target,
                                 Subject p_omSubject)
    {
        // Target is not checked here because AddMemo ignores a null Target.
        if (p_omSubject == null)
        {
            return;
        }
        Vector vecMemos = null;
        try
        {
            vecMemos = p_omSubject.getSubjectMemos();
        }
        catch (Exception e)
        {
            System.out.println (
                "Base2XML::AddMemos: p_omSubject.getSubjectMemos() threw " + e);
        }
        if (vecMemos == null)
        {
            return;
        }
        Enumeration e = vecMemos.elements();
        Memo currMemo = null;
        SubjectMemo omCurrSubjectMemo = null;
        while (e.hasMoreElements())
        {
            omCurrSubjectMemo = (SubjectMemo) e.nextElement();
            currMemo = null;
            try
            {
                currMemo = omCurrSubjectMemo.getMemo();
            }
            catch (Exception e2)
            {
                System.out.println (
                    "Base2XML::AddMemos: subjectMemo.getMemo() threw " + e2);
            }
			// Memos are appended in the order getSubjectMemos returned them.
			AddMemo(Target,currMemo);
        }
	}


	/**
	 * Adds one memo to a NewElement
	 */
	public static void AddMemo (Element Target, Memo currMemo) {
		if ((Target == null) || (currMemo == null))
		{
			return;
		}
		MemoDoc xmlMemoDoc = null;
		try
		{
			// If the MemoDoc cannot be built, the failure is logged and nothing is added for this
			// memo.
			xmlMemoDoc = new MemoDoc (currMemo);
		}
		catch (Exception e3)
		{
			System.out.println ("Base2XML::AddMemos: new MemoDoc(memo) threw " + e3);
			e3.printStackTrace();
		}
		if (xmlMemoDoc != null)
		{
			// JDOM allows an element only one parent, so the MemoDoc's element is cloned before
			// adding. The copy is always renamed "memo", whatever its original name.
			Element NewMemoElement = (Element) xmlMemoDoc.getElement().clone();
			NewMemoElement.setName ("memo");
			Target.addContent (NewMemoElement);
		}
    }

    /**
     * Builds a document with root "issue" holding one converted Item per article, in vector order.
     * Every element must be an om Article.
     */
    public static Document Articles2IssueDoc (Vector Articles)
    {
        Document issueDoc=null;

        Element issue = new Element ("issue");
        issueDoc = new Document( issue );
        Enumeration e = Articles.elements();
        Item curItem = null;
        while (e.hasMoreElements())
        {
            curItem = Convert( (Article) e.nextElement());
            issue.addContent(curItem);
        }
        return issueDoc;
    }

}
