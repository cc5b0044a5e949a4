/*
 * Downloads and parses an XML feed on a background thread, then, on the UI thread, starts
 * AbstractFeedActivity with the result and closes the splash screen. doInBackground builds an
 * IpPattern holding one EmptySerializable per "item" element and stores it in the activity's
 * loadTask field. onPostExecute reads that field back, so it relies on the background step having
 * run first. The URL comes from the activity's xmlUrl field.
 */
package app.core;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.welvodor.patternspeakingenglish2.AdvertiseSplash;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class FeedLoaderTask extends AsyncTask<Void, Void, Void> {

	public final AdvertiseSplash _activity;

	public FeedLoaderTask(AdvertiseSplash activity) {
		_activity = activity;
	}

	@Override
	public Void doInBackground(Void... params) {
		// pattern starts as an empty Vector, so a feed that fails to load is still passed on, just
		// with no entries.
		IpPattern feed = new IpPattern(0);
		feed.pattern = new Vector<>(0);
		_activity.getBaseContext();
		URL url = null;
		try {
			String xmlUrl = _activity.xmlUrl;
			url = new URL(xmlUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream stream = url.openStream();
			final Document dom = builder.parse(new InputSource(stream));
			stream.close();
			// normalize merges adjacent text nodes, so getFirstChild below returns an element's
			// whole text, not one fragment.
			dom.getDocumentElement().normalize();

			final NodeList items = dom.getElementsByTagName("item");
			EmptySerializable serialPattern;
			for (int i = 0, count = items.getLength(); i < count; i++) {
				Node entry = items.item(i);
				serialPattern = new EmptySerializable();
				final NodeList childs = entry.getChildNodes();
				String name, value;
				int length = childs.getLength();
				// Only odd child positions are read (1, 3, 5 ...). With a whitespace text node
				// before each element, these positions are the element nodes.
				for (int j = 1; j < length; j += 2) {
					name = childs.item(j).getNodeName();
					// An empty element has no child, so its value is null
					value = childs.item(j).getFirstChild() == null ? null : childs.item(j).getFirstChild().getNodeValue();
					// Item fields are read but not stored
					if (value != null) {
						if ("title".equals(name)) {
						} else if ("description".equals(name)) {
						} else if ("image".equals(name)) {
						} else if ("link".equals(name)) {
						} else if ("status".equals(name)) {
						} else if ("freePro".equals(name)) {
						} else if ("pubDate".equals(name)) {
							// Strips the " +0000" suffix from the publication date.
							value = value.replace(" +0000", "");
						} else if ("renderFont".equals(name)) {
						}
					}
				}
				((Vector) feed.pattern).add(serialPattern);
			}

		} catch (Exception e) {
			// Any failure ends parsing, and the items added up to that point are kept.
			e.getMessage();
		}
		// The result is shared through the activity field, because the task's result type is Void.
		_activity.loadTask = feed;

		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
		IpPattern feed = _activity.loadTask;
		Bundle data = new Bundle();
		// IpPattern is put into the bundle as a Serializable under the key "feed".
		data.putSerializable("feed", feed);
		Intent intent = new Intent(_activity, AbstractFeedActivity.class);
		intent.putExtras(data);
		_activity.startActivity(intent);
		// The splash activity finishes after starting the next screen, so Back does not return to
		// it.
		_activity.finish();
	}

}
