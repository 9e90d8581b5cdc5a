/*
 * Looks up Memo rows through the peer classes and renders memo bodies with XSLT. getMemos reaches
 * memos in one of two ways: from a subject through the subject_memo link table, or from an article
 * through its articleflow and the articleflow_memo link table, newest first. parseMemoBody keeps
 * each XSLT result in the global cache under the stylesheet name joined with the memo id. Lookup
 * failures are caught and turned into null results.
 */
package obj.fork.laika.util;

import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import obj.fork.laika.om.BaseArticlePeer;
import obj.fork.laika.om.BaseArticleflowMemoPeer;
import obj.fork.laika.om.BaseArticleflowPeer;
import obj.fork.laika.om.BaseMemoPeer;
import obj.fork.laika.om.BaseMemotypePeer;
import obj.fork.laika.om.BaseSubjectMemoPeer;
import obj.fork.laika.om.BaseSubjectPeer;
import obj.fork.laika.om.Memo;
import obj.fork.laika.xml.MemoDoc;

import org.apache.turbine.services.TurbineServices;
import org.apache.turbine.services.cache.CachedObject;
import org.apache.turbine.services.cache.GlobalCacheService;
import org.apache.turbine.services.cache.ObjectExpiredException;
import org.apache.turbine.services.xslt.TurbineXSLTService;
import org.apache.turbine.util.Log;
import org.apache.turbine.util.RunData;
import org.apache.turbine.util.db.Criteria;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

/**
 *
 * This class is a facade for handling om::Memo-objects
 *
 */
public class MemoFacade {

	/**
	 * Selector values for the superiorTable argument of getMemos. Any value other than SUBJECT
	 * takes the article path, and Base2XML.Convert passes ARTICLE.
	 */
	public static final String SUBJECT = "Subject";
	public static final String ARTICLE = "Article";

	/**
	 * Retrieves all the available Memos from a specific Memotype-category
	 * (superior table, subjectId, MemotypId)
	 */
	public static Vector getMemos (String superiorTable, String superiorId, String memotypeId) {
		try {
			Vector vecMemos = null;
			// A null superiorTable throws here and, like any query error, ends in the catch that
			// returns null.
			if (superiorTable.equals(SUBJECT)) {
				Criteria crit = new Criteria();
				crit.add(BaseSubjectPeer.SUBJECT_ID,superiorId);
				crit.addJoin(BaseSubjectPeer.SUBJECT_ID,BaseSubjectMemoPeer.SUBJECT_ID);
				crit.addJoin(BaseSubjectMemoPeer.MEMO_ID,BaseMemoPeer.MEMO_ID);
				crit.add(BaseMemoPeer.MEMOTYPE_ID,memotypeId);
				crit.addDescendingOrderByColumn(BaseMemoPeer.MODIFY_STAMP);
				vecMemos = BaseMemoPeer.doSelect(crit);
			}
			else {
				Criteria crit = new Criteria();
				// Articles hold memos only through their flow: article, articleflow and
				// articleflow_memo are chained on FLOW_ID before the memo row is reached.
				crit.addJoin(BaseArticlePeer.FLOW_ID, BaseArticleflowPeer.FLOW_ID);
				crit.addJoin(BaseArticleflowPeer.FLOW_ID, BaseArticleflowMemoPeer.FLOW_ID);
				crit.addJoin(BaseArticleflowMemoPeer.MEMO_ID, BaseMemoPeer.MEMO_ID);
				crit.add(BaseArticlePeer.ARTICLE_ID,superiorId);
				crit.add(BaseMemoPeer.MEMOTYPE_ID,memotypeId);
				crit.addDescendingOrderByColumn(BaseMemoPeer.MODIFY_STAMP);
				vecMemos = BaseMemoPeer.doSelect(crit);
			}				
			return vecMemos;
		} catch (Exception e) {
			// Failures are logged only at debug level, so a null return may be the only visible
			// trace.
			Log.debug("Error retrieving memos for  "+superiorTable);
			return null;
		}
	}

	/**
	 * Gets all Memos from a specific table's record.
	 */	
	public static Vector getMemos (String superiorTable, String superiorId) {
		// Uses the same two lookup paths as the three-argument form but with no MEMOTYPE_ID
		// filter, so memos of every type come back.
		try {
			Vector vecMemos = null;
			if (superiorTable.equals(SUBJECT)) {
				Criteria crit = new Criteria();
				crit.add(BaseSubjectPeer.SUBJECT_ID,superiorId);
				crit.addJoin(BaseSubjectPeer.SUBJECT_ID,BaseSubjectMemoPeer.SUBJECT_ID);
				crit.addJoin(BaseSubjectMemoPeer.MEMO_ID,BaseMemoPeer.MEMO_ID);
				crit.addDescendingOrderByColumn(BaseMemoPeer.MODIFY_STAMP);
				vecMemos = BaseMemoPeer.doSelect(crit);
			}
			else {
				Criteria crit = new Criteria();
				crit.addJoin(BaseArticlePeer.FLOW_ID, BaseArticleflowPeer.FLOW_ID);
				crit.addJoin(BaseArticleflowPeer.FLOW_ID, BaseArticleflowMemoPeer.FLOW_ID);
				crit.addJoin(BaseArticleflowMemoPeer.MEMO_ID, BaseMemoPeer.MEMO_ID);
				crit.add(BaseArticlePeer.ARTICLE_ID,superiorId);
				crit.addDescendingOrderByColumn(BaseMemoPeer.MODIFY_STAMP);
				vecMemos = BaseMemoPeer.doSelect(crit);
			}				
			return vecMemos;
		} catch (Exception e) {
			Log.debug("Error retrieving memos for  "+superiorTable);
			return null;
		}
	}


	/**
	 * Fetches all available Memo types
	 */
	public static List getMemosTypes() {
		Criteria crit = new Criteria();
		List memoTypes = null;
		try {
			// On failure null is returned and the error logged.
			memoTypes = BaseMemotypePeer.doSelect(crit);
		}
		catch(Exception exc) {
			Log.error("Error retrieving memo types: "+exc.getMessage());
		}
		return memoTypes;
	}

	/**
	 * Fetches a single Memo by its id.
	 */
	public static Memo getMemo(String memo_id) {
		try {
			Vector vecMemos = null;
			Criteria crit = new Criteria();
			crit.add(BaseMemoPeer.MEMO_ID,memo_id);
			vecMemos = BaseMemoPeer.doSelect(crit);
			// An id with no row makes elementAt(0) throw, and the catch turns that into null. If
			// several rows match, the first one is returned.
			Memo result = (Memo)vecMemos.elementAt(0);
			return result;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Transforms the memo body with the given Xsl Doc and
	 * caches the result.
	 */
	public static String parseMemoBody(String xsl, Memo memo, RunData data) {

		TurbineXSLTService xsltService = (TurbineXSLTService)
			TurbineServices.getInstance().getService ("XSLTService");
		GlobalCacheService gs = null;
		String transformedDoc = null;
		try {
			gs = (GlobalCacheService)
				TurbineServices.getInstance().getService("GlobalCacheService");
			// The cache key joins the stylesheet name and the memo id. For example, "memo.xsl" and
			// memo 42 give "memo.xsl42".
			transformedDoc = (String)
				gs.getObject(xsl + memo.getMemoId()).getContents();
			} 
		catch (ObjectExpiredException gone) {
			MemoDoc memoDoc = null;
			try {
				memoDoc = new MemoDoc(memo);	
			} catch (Exception e) {
				Log.debug("Can't get memo body as XML. "+e.getMessage());
				e.printStackTrace();				
			}
			try {
				transformedDoc = xsltService.transform(xsl,
							memoDoc.getItem().getW3cElement());
			} catch (Exception e) {
				Log.error ("Error transforming memo body: "+e.getMessage());	
			}
			// a failed transform is not cached, so the next call tries again
			if (transformedDoc != null) {
				// 10000 is passed as the CachedObject expiry. Once the entry expires, getObject
				// raises ObjectExpiredException again and the body is transformed anew.
				gs.addObject(xsl + memo.getMemoId(),
							new CachedObject(transformedDoc, 10000)
				);
			}
		}
		return transformedDoc;
	}

	/**
	 * Parses a memo body string into a JDOM Document with a SAXBuilder. Malformed XML comes out as
	 * the thrown exception.
	 */
	private static Document memoBody2XML(String body) throws Exception {
		StringReader bodyReader =
			new StringReader(body);
		SAXBuilder builder = new SAXBuilder();
		Document jdomDoc = builder.build (bodyReader);
		return jdomDoc;
	}
}
