/*
 * Checks MyApplication.onCreate. The stored themeSetting is mapped to AppCompat's default night
 * mode. With the split preference on, embedding rules are read from XML into the RuleController,
 * and filters outside any rule or a placeholder that never finishes its primary are rejected. Each
 * preference change is committed and followed by a fresh onCreate, so the new value is read.
 * appReading, resourcesReading and textParser build a second MyApplication whose resources serve
 * any given XML text.
 */
package com.quick.simple.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingRule;
import androidx.window.embedding.RuleController;
import androidx.window.embedding.SplitAttributes;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;

import com.quick.simple.calculator.main.SettingsPage;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import support.PrefsFileName;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private MyApplication app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric's application here is a MyApplication, so the cast holds, and a fresh one is
        // created for each test.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The tests depend on this being the file onCreate reads its settings from.
        prefs = app.getSharedPreferences(PrefsFileName.of(app), Context.MODE_PRIVATE);
    }

    @Test
    public void nightModeFollowsStoredThemeSetting() {
        // Stored 0, 1 and 2 map to light, dark and follow-system.
        int[][] settingToMode = {{0, AppCompatDelegate.MODE_NIGHT_NO}, {1, AppCompatDelegate.MODE_NIGHT_YES},
                {2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] c : settingToMode) {
            prefs.edit().putInt("themeSetting", c[0]).commit();
            app.onCreate();
            assertEquals(c[1], AppCompatDelegate.getDefaultNightMode());
        }
        // An unknown value leaves the mode alone; no value at all reads as 2.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        prefs.edit().putInt("themeSetting", 9).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        prefs.edit().remove("themeSetting").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void splitRulesFromXmlOnlyWhenSplitIsOn() {
        RuleController controller = RuleController.getInstance(app);
        // getInstance returns the shared controller, which may still hold rules from earlier
        // onCreate calls, so it is emptied first.
        controller.clearRules();
        app.onCreate();
        // split is unset, so onCreate adds no rules.
        assertTrue(controller.getRules().isEmpty());

        prefs.edit().putBoolean("split", true).commit();
        app.onCreate();
        // Three rules are read; the loop checks each according to its kind.
        assertEquals(3, controller.getRules().size());
        for (EmbeddingRule rule : controller.getRules()) {
            if (rule instanceof SplitPairRule) {
                SplitPairRule pair = (SplitPairRule) rule;
                SplitPairFilter filter = pair.getFilters().iterator().next();
                assertEquals(SettingsPage.class.getName(), filter.getSecondaryActivityName().getClassName());
                assertEquals(SplitAttributes.SplitType.ratio(0.4f), pair.getDefaultSplitAttributes().getSplitType());
                // Closing the secondary keeps the primary, and closing the primary also closes the
                // secondary.
                assertEquals(SplitRule.FinishBehavior.NEVER, pair.getFinishPrimaryWithSecondary());
                assertEquals(SplitRule.FinishBehavior.ALWAYS, pair.getFinishSecondaryWithPrimary());
                assertTrue(pair.getClearTop());
            } else if (rule instanceof SplitPlaceholderRule) {
                SplitPlaceholderRule placeholder = (SplitPlaceholderRule) rule;
                assertEquals(SettingsPage.class.getName(), placeholder.getPlaceholderIntent().getComponent().getClassName());
                assertEquals(SplitRule.FinishBehavior.ALWAYS, placeholder.getFinishPrimaryWithPlaceholder());
            } else {
                // Any rule that is neither a pair rule nor a placeholder rule must be an
                // ActivityRule, or the cast fails the test.
                ActivityRule activityRule = (ActivityRule) rule;
                assertTrue(activityRule.getAlwaysExpand());
                assertEquals(2, activityRule.getFilters().size());
            }
        }
    }

    @Test
    public void orphanedFiltersAndNeverFinishingPlaceholderThrow() throws Exception {
        prefs.edit().putBoolean("split", true).commit();
        for (String orphan : new String[] {"<SplitPairFilter/>", "<ActivityFilter/>"}) {
            // Each document has a filter directly under split-config, outside any rule, which
            // onCreate must refuse.
            MyApplication other = appReading("<split-config>" + orphan + "</split-config>");
            try {
                other.onCreate();
                fail(orphan);
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().startsWith("Found orphaned"));
            }
        }
        // The XML enum has no 0, so the finish behaviour is read from an attribute that has one
        // ("never").
        int[] attrs = R.styleable.SplitPlaceholderRule.clone();
        // The copied styleable points the finishPrimaryWithPlaceholder slot at
        // finishPrimaryWithSecondary. The value "never" therefore lands where the parser reads the
        // placeholder's finish behaviour.
        attrs[R.styleable.SplitPlaceholderRule_finishPrimaryWithPlaceholder] = R.attr.finishPrimaryWithSecondary;
        TypedArray values = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.finishPrimaryWithSecondary, "never")
                .addAttribute(R.attr.placeholderActivityName, ".main.SettingsPage").build(), attrs);
        // The parser method is private, so it is called by reflection, and its exception arrives
        // wrapped in InvocationTargetException.
        Method parse = MyApplication.class.getDeclaredMethod("parseSplitPlaceholderRule", TypedArray.class);
        parse.setAccessible(true);
        try {
            parse.invoke(app, values);
            fail();
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }

    /** A MyApplication on the test's application whose resources answer every getXml with xml. */
    static MyApplication appReading(String xml) throws Exception {
        Resources resources = resourcesReading(xml);
        MyApplication other = new MyApplication();
        // attachBaseContext is protected, so reflection gives the new, unregistered application
        // its base context.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        // The base context delegates to the test application but returns the XML-serving
        // resources, and the new app as its application context. Code that reaches resources
        // through either route gets the given XML.
        attach.invoke(other, new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return resources;
            }

            @Override
            public Context getApplicationContext() {
                return other;
            }
        });
        return other;
    }

    /** The test application's resources, except that every getXml answers with xml. */
    static Resources resourcesReading(String xml) {
        Resources real = RuntimeEnvironment.getApplication().getResources();
        // Built from the real assets, metrics and configuration, so everything except getXml
        // behaves like the app's own resources.
        return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public XmlResourceParser getXml(int id) {
                // Every call gets a new parser, so each read starts at the beginning of the text,
                // whatever id is asked for.
                return textParser(xml);
            }
        };
    }

    /** An XmlResourceParser over plain XML text. */
    static XmlResourceParser textParser(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // A dynamic proxy adapts the pull parser to XmlResourceParser: close, which
            // XmlPullParser lacks, does nothing, and every other call is forwarded.
            return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                    new Class<?>[] {XmlResourceParser.class},
                    (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(parser, args));
        } catch (Exception e) {
            // A failure while creating or feeding the parser surfaces unchecked and fails the
            // calling test.
            throw new IllegalStateException(e);
        }
    }
}
