/*
 * Robolectric tests of AdvertiseSplash. The JVM's HTTP proxy is set to a local StandInServer so
 * that requests to the splash's fixed feed host are answered from served files. The test waits for
 * the splash to start AbstractFeedActivity and reads the parsed items from the IpPattern in the
 * "feed" extra. noProxy clears the proxy properties after each test so later tests reach hosts
 * directly.
 */
package com.welvodor.patternspeakingenglish2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.core.AbstractFeedActivity;
import app.core.IpPattern;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** AdvertiseSplash reads the publisher's feed and opens the feed screen with it. */
public class FeedSplashTest extends AppTest {

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The feed's fixed host is reached through the stand-in, set as the JVM's proxy. */
    private List<?> feedShown() throws Exception {
        // Set before the splash is built so that its first request already goes through the local
        // server.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Robolectric.buildActivity(AdvertiseSplash.class).setup();
        Intent started = await(this::nextStarted);
        assertEquals(AbstractFeedActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(AbstractFeedActivity.class, started).setup();
        // pattern is cast to a List holding the parsed feed items.
        return (List<?>) ((IpPattern) started.getSerializableExtra("feed")).pattern;
    }

    @Test
    public void feedOfThreeItemsOpensTheFeedScreenWithThree() throws Exception {
        String item = "<item>\n<title>Lesson</title>\n<link>http://www.publisher.example/a</link>\n</item>\n";
        // Three identical items give three entries, so duplicates are not merged.
        serve("LearningBurmese.xml", "<rss><channel>\n" + item + item + item + "</channel></rss>");
        assertEquals(3, feedShown().size());
    }

    @Test
    public void serverDownOpensAnEmptyFeed() throws Exception {
        serve();
        // With the server stopped the fetch fails, yet the splash still opens the feed screen,
        // with an empty list.
        server.stop();
        assertEquals(0, feedShown().size());
    }
}
