/*
 * Sets up the process at startup. It initializes the Firebase core and registers lifecycle
 * callbacks that carry a light/dark ThemeConfig. It then starts a runnable on its own thread and
 * maps a stored theme setting onto AppCompat's default night mode. When the stored "split" flag is
 * true, it reads activity-embedding rules from an XML resource and hands them to the Jetpack
 * WindowManager RuleController. The XML is walked as a pull-parser event stream: rule tags create
 * new rules, and filter tags attach to the rule parsed just before them by replacing it in the set
 * with a copy that carries the extra filter. Four parse helpers each turn one styled attribute
 * array into a rule or filter, and fill in defaults for absent attributes. Checked parser errors
 * leave onCreate unchecked through rethrow.
 */
package com.quick.simple.calculator;

import helpers.SplitTypeHelper;

import firebase.FirebaseCore;

import rules.SplitRuleHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import runnables.ServiceStartRunnable;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.collections.CollectionsKt;

import themes.LifecycleCallbacks;
import themes.ThemeConfig;
import themes.ThemeLocator;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAspectRatio;
import androidx.window.embedding.RuleController;
import androidx.window.embedding.SplitAttributes;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import builders.ThemeConfigBuilder;

import mapping.SplitMapper;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


import support.PrefsFileName;

import v4.ViewFinder;

public class MyApplication extends Application {
    public static final int defaultState = 0;
    @Override
    public final void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity's onCreate, so SpalshCode's
        // FirebaseCore.getInstance() call always comes after this initialization.
        FirebaseCore.initializeApp(this);

        int[] themeAttrs = ThemeLocator.THEME_ATTRS;
        // The builder gets the default light and dark themes, and the resulting ThemeConfig is
        // registered through LifecycleCallbacks. Every activity created later in this process is
        // therefore reported to those callbacks.
        ThemeConfigBuilder themeConfigBuilder = new ThemeConfigBuilder();
        themeConfigBuilder.lightTheme = ThemeConfig.DEFAULT_LIGHT_THEME;
        themeConfigBuilder.darkTheme = ThemeConfig.DEFAULT_DARK_THEME;
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(new ThemeConfig(themeConfigBuilder)));

        // A private preferences file named by PrefsFileName for this context; the same prefs
        // object is passed to checkSplitting, so the theme setting and the split flag come from
        // one file.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(PrefsFileName.of(getApplicationContext()), MODE_PRIVATE);

        // When nothing is stored, 2 is used, which the switch below maps to following the system
        // setting.
        int defaultNightMode = prefs.getInt("themeSetting", 2);

        // The runnable receives 15 and this application and runs on a new plain thread, so
        // onCreate does not wait for it; the night-mode and split work below runs alongside it.
        ServiceStartRunnable myRunnable = new ServiceStartRunnable(15, this);
        Thread thread = new Thread(myRunnable);
        thread.start();

        // Maps the stored setting onto AppCompatDelegate constants: 0 becomes MODE_NIGHT_NO (1), 1
        // becomes MODE_NIGHT_YES (2) and 2 becomes MODE_NIGHT_FOLLOW_SYSTEM (-1). Any other stored
        // number leaves the current default as it is. For example, a stored 1 puts every activity
        // in dark mode.
        switch (defaultNightMode) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
            default:
                break;
        }

        // checkSplitting declares checked XML and IO exceptions that onCreate cannot declare, so
        // they are passed on unchanged and still stop startup rather than being swallowed.
        try {
            checkSplitting(prefs);
        } catch (XmlPullParserException | IOException e) {
            // rethrow always throws; the throw keyword here only tells the compiler that this path
            // ends.
            throw rethrow(e);
        }

        int flags = getApplicationInfo().flags;
    }


    /**
     * Does nothing unless the "split" preference is true, and it counts as false when absent. When
     * it is true, rules parsed from XML resource 2132017163 are passed to RuleController.setRules,
     * which replaces the controller's current rules. If the resource is missing, an empty set is
     * passed instead.
     */
    private void checkSplitting(SharedPreferences prefs) throws XmlPullParserException, IOException {

        boolean canCheck = prefs.getBoolean("split", false);
        if (canCheck) {

            Context context = getApplicationContext();
            RuleController splitBackend = RuleController.getInstance(context);

            // staticRules starts as an empty set and is replaced only when parsing produced a set,
            // so setRules never receives null.
            Set staticRules = Collections.emptySet();
            Set dynamicRules = null;

            Context appContext = getApplicationContext();
            Resources resources = appContext.getResources();
            XmlResourceParser parser;

            // A missing resource is not treated as an error: parser stays null, parsing is skipped
            // and the empty set is applied.
            try {
                parser = resources.getXml(2132017163);
            } catch (Resources.NotFoundException e) {
                parser = null;
            }
            if (parser != null) {
                // These remember the last rule of each kind, so the filter tags that follow can
                // attach to it. Each new rule tag clears the other two, so a filter only ever
                // attaches to the rule directly before it, together with that rule's earlier
                // filters.
                ActivityRule activityRulePrev = null;
                SplitPlaceholderRule splitPlaceholderRulePrev = null;
                SplitPairRule splitPairRulePrev = null;

                // This is a HashSet, so the order given to setRules is not the XML order.
                // Replacing a rule is done as a remove followed by an add.
                Set parsedRules = new HashSet<>();
                // Read before the first next() call, so this is the depth at the start of the
                // document.
                final int depth = parser.getDepth();

                // The first event is read here and every later one at the bottom of the loop; the
                // loop ends only through the break.
                int eventType = parser.next();
                do {
                    // Stop at the end of the document or when the root element closes.
                    if (eventType == XmlPullParser.END_DOCUMENT || eventType == XmlPullParser.END_TAG && parser.getDepth() <= depth) {
                        break;
                    }
                    // Only start tags are handled. The split-config root element itself, and all
                    // text and end events, fall through to the next event.
                    if (eventType == XmlPullParser.START_TAG && !"split-config".equals(parser.getName())) {
                        String tagName = parser.getName();
                        if (tagName != null) {
                            // Tag names not listed below match no case and are skipped.
                            switch (tagName) {
                                case "SplitPairRule":
                                    {
                                        // Attributes are resolved through the app theme, and each
                                        // TypedArray is recycled right after it has been read
                                        // because these arrays are pooled.
                                        TypedArray splitPairAttrsArray = appContext.getTheme().obtainStyledAttributes(parser, R.styleable.SplitPairRule, 0, 0);
                                        SplitPairRule splitPairRule = parseSplitPairRule(splitPairAttrsArray);
                                        splitPairAttrsArray.recycle();
                                        // This pair rule becomes the target for the
                                        // SplitPairFilter tags that follow. The other two targets
                                        // are cleared, so an ActivityFilter placed after it fails
                                        // instead of attaching to an older rule.
                                        splitPairRulePrev = splitPairRule;
                                        SplitRuleHelper.addRule(parsedRules, splitPairRule);
                                        activityRulePrev = null;
                                        splitPlaceholderRulePrev = null;
                                        break;
                                    }
                                case "SplitPairFilter":
                                    {
                                        // A SplitPairFilter must come after a SplitPairRule or
                                        // after another filter of that rule; otherwise parsing
                                        // aborts, and the exception leaves onCreate.
                                        if (splitPairRulePrev == null) {
                                            throw new IllegalArgumentException(
                                                    "Found orphaned SplitPairFilter outside of SplitPairRule");
                                        }
                                        TypedArray splitPairFilterAttrsArray = appContext.getTheme().obtainStyledAttributes(parser, R.styleable.SplitPairFilter, 0, 0);
                                        SplitPairFilter splitPairFilterPrev = parseSplitPairFilter(splitPairFilterAttrsArray);
                                        splitPairFilterAttrsArray.recycle();

                                        // Rules are immutable, so attaching a filter means
                                        // removing the old rule, building a copy with a larger
                                        // filter set and adding the copy. The old rule is removed
                                        // first so that only the new version remains in the set.
                                        parsedRules.remove(splitPairRulePrev);
                                        // The LinkedHashSet keeps the existing filters first and
                                        // the new one last. For example, a rule with filters {A}
                                        // plus B becomes {A, B}, while adding a filter equal to
                                        // one already present leaves the set unchanged.
                                        Set filterSet = new LinkedHashSet<>();
                                        filterSet.addAll((Collection) splitPairRulePrev.getFilters());
                                        filterSet.add(splitPairFilterPrev);
                                        Set filters = CollectionsKt.toSet(filterSet);
                                        // Every property except the filters is copied from the
                                        // previous rule, in the constructor's argument order.
                                        splitPairRulePrev = new SplitPairRule(
                                                filters,
                                                splitPairRulePrev.getDefaultSplitAttributes(),
                                                splitPairRulePrev.getTag(),
                                                splitPairRulePrev.getFinishPrimaryWithSecondary(),
                                                splitPairRulePrev.getFinishSecondaryWithPrimary(),
                                                splitPairRulePrev.getClearTop(),
                                                splitPairRulePrev.getMinWidthDp(),
                                                splitPairRulePrev.getMinHeightDp(),
                                                splitPairRulePrev.getMinSmallestWidthDp(),
                                                splitPairRulePrev.getMaxAspectRatioInPortrait(),
                                                splitPairRulePrev.getMaxAspectRatioInLandscape()
                                        );

                                        // splitPairRulePrev now points to the copy, so the next
                                        // SplitPairFilter extends this copy. A rule followed by
                                        // filters A and B ends as a single rule with {A, B}.
                                        SplitRuleHelper.addRule(parsedRules, splitPairRulePrev);
                                        break;
                                    }

                                case "ActivityRule":
                                    {
                                        TypedArray activityRuleAttrsArray = appContext.getTheme().obtainStyledAttributes(parser, R.styleable.ActivityRule, 0, 0);
                                        ActivityRule activityRule = parseActivityRule(activityRuleAttrsArray);
                                        activityRuleAttrsArray.recycle();
                                        // This becomes the target for the ActivityFilter tags that
                                        // follow; the pair and placeholder targets are cleared
                                        // below.
                                        activityRulePrev = activityRule;
                                        SplitRuleHelper.addRule(parsedRules, activityRule);

                                        splitPairRulePrev = null;
                                        splitPlaceholderRulePrev = null;
                                        break;
                                    }
                                case "SplitPlaceholderRule":

                                    // Placeholder rules are read the same way as the other kinds,
                                    // and this one becomes the only target for the ActivityFilter
                                    // tags that follow.
                                    TypedArray placeholderRuleAttrsArray = appContext.getTheme().obtainStyledAttributes(parser, R.styleable.SplitPlaceholderRule, 0, 0);
                                    SplitPlaceholderRule parsedPlaceHolderRule = parseSplitPlaceholderRule(placeholderRuleAttrsArray);
                                    placeholderRuleAttrsArray.recycle();
                                    splitPlaceholderRulePrev = parsedPlaceHolderRule;
                                    SplitRuleHelper.addRule(parsedRules, parsedPlaceHolderRule);

                                    splitPairRulePrev = null;
                                    activityRulePrev = null;
                                    break;
                                case "ActivityFilter":
                                    // An ActivityFilter attaches to an ActivityRule or a
                                    // SplitPlaceholderRule. At most one of these two targets is
                                    // non-null, because each rule tag clears the others, and a
                                    // filter that follows a SplitPairRule finds both null and
                                    // fails here.
                                    if (activityRulePrev == null && splitPlaceholderRulePrev == null) {
                                        throw new IllegalArgumentException(
                                                "Found orphaned ActivityFilter");
                                    }
                                    TypedArray activityFilterAttrsArray = appContext.getTheme().obtainStyledAttributes(parser, R.styleable.ActivityFilter, 0, 0);
                                    ActivityFilter activityFilterPrev = parseActivityFilter(activityFilterAttrsArray);
                                    activityFilterAttrsArray.recycle();

                                    if (activityRulePrev != null) {
                                        parsedRules.remove(activityRulePrev);
                                        Set activityFilters = activityRulePrev.getFilters();
                                        // The capacity comes from ViewFinder.mapCapacity for size
                                        // + 1 entries, which leaves room for the filter being
                                        // added.
                                        Set filterSet = new LinkedHashSet<>(ViewFinder.mapCapacity(activityFilters.size() + 1));
                                        filterSet.addAll((Collection) activityFilters);
                                        filterSet.add(activityFilterPrev);
                                        // The copy keeps the tag and alwaysExpand, which are the
                                        // only other properties this rule carries here, and takes
                                        // the larger filter set.
                                        activityRulePrev = new ActivityRule(
                                                activityRulePrev.getTag(),
                                                filterSet,
                                                activityRulePrev.getAlwaysExpand()
                                        );
                                        SplitRuleHelper.addRule(parsedRules, activityRulePrev);
                                        break;
                                    } else if (splitPlaceholderRulePrev != null) {
                                        // Same remove, copy and add sequence as for the pair rule.
                                        // All placeholder properties are carried over, and the
                                        // default split attributes come last in the constructor.
                                        parsedRules.remove(splitPlaceholderRulePrev);
                                        Set filterSet = new LinkedHashSet<>();
                                        filterSet.addAll((Collection) splitPlaceholderRulePrev.getFilters());
                                        filterSet.add(activityFilterPrev);
                                        Set filters = CollectionsKt.toSet(filterSet);
                                        splitPlaceholderRulePrev = new SplitPlaceholderRule(
                                                splitPlaceholderRulePrev.getTag(),
                                                filters,
                                                splitPlaceholderRulePrev.getPlaceholderIntent(),
                                                splitPlaceholderRulePrev.isSticky(),
                                                splitPlaceholderRulePrev.getFinishPrimaryWithPlaceholder(),
                                                splitPlaceholderRulePrev.getMinWidthDp(),
                                                splitPlaceholderRulePrev.getMinHeightDp(),
                                                splitPlaceholderRulePrev.getMinSmallestWidthDp(),
                                                splitPlaceholderRulePrev.getMaxAspectRatioInPortrait(),
                                                splitPlaceholderRulePrev.getMaxAspectRatioInLandscape(),
                                                splitPlaceholderRulePrev.getDefaultSplitAttributes()

                                        );
                                        SplitRuleHelper.addRule(parsedRules, splitPlaceholderRulePrev);
                                        break;
                                    }
                                    break;
                            }

                        }
                    }
                    eventType = parser.next();
                } while (true);
                // The resource parser is closed once the event stream has been read.
                parser.close();
                // dynamicRules becomes non-null whenever the resource existed, even if it held no
                // rules, and then an empty parsed set is what gets applied.
                dynamicRules = parsedRules;
            }
            if (dynamicRules != null) {
                staticRules = dynamicRules;
            }

            // Store the parsed rules and hand the current rule set to the registered callback.
            splitBackend.setRules(staticRules);
        }
    }

    /**
     * Reads one placeholder rule, with defaults for absent attributes: ratio 0.5, minimum width,
     * height and smallest width of 600 dp, portrait aspect ratio 1.4, landscape 0, layout
     * direction 0 and finish behavior 1. The rule starts with no filters, which later
     * ActivityFilter tags add. The placeholder activity name is resolved against the app's package
     * by SplitRuleHelper.componentNameOf.
     */
    private SplitPlaceholderRule parseSplitPlaceholderRule(
            TypedArray placeholderRuleAttrsArray) {

        String tag = placeholderRuleAttrsArray.getString(R.styleable.SplitPlaceholderRule_tag);

        String placeholderIntentString = placeholderRuleAttrsArray.getString(R.styleable.SplitPlaceholderRule_placeholderActivityName);

        boolean stickyPlaceholder = placeholderRuleAttrsArray.getBoolean(R.styleable.SplitPlaceholderRule_stickyPlaceholder, false);

        int finishBehavior = placeholderRuleAttrsArray.getInt(R.styleable.SplitPlaceholderRule_finishPrimaryWithPlaceholder, 1);
        // A finish value of 0 is rejected, so only nonzero values reach finishBehaviorOf. The
        // exception leaves checkSplitting and onCreate.
        if (finishBehavior == 0) {
            throw new IllegalArgumentException(
                    "Never is not a valid configuration for Placeholder activities. Please "
                            + "use FINISH_ALWAYS or FINISH_ADJACENT instead or refer to the "
                            + "current API");
        }

        float splitRatio = placeholderRuleAttrsArray.getFloat(R.styleable.SplitPlaceholderRule_splitRatio, 0.5f);
        int splitMinWidth = placeholderRuleAttrsArray.getInteger(R.styleable.SplitPlaceholderRule_splitMinWidthDp, 600);
        int splitMinHeight = placeholderRuleAttrsArray.getInteger(R.styleable.SplitPlaceholderRule_splitMinHeightDp, 600);
        int splitMinSmallestWidth = placeholderRuleAttrsArray.getInteger(R.styleable.SplitPlaceholderRule_splitMinSmallestWidthDp, 600);
        float maxAspectRatioInPortrait = placeholderRuleAttrsArray.getFloat(R.styleable.SplitPlaceholderRule_splitMaxAspectRatioInPortrait,
                1.4f);
        float maxAspectRatioInLandscape = placeholderRuleAttrsArray.getFloat(R.styleable.SplitPlaceholderRule_splitMaxAspectRatioInLandscape,
                0f);

        int splitLayoutDirection = placeholderRuleAttrsArray.getInt(R.styleable.SplitPlaceholderRule_splitLayoutDirection, 0);

        // The split ratio and layout direction are combined into the rule's default
        // SplitAttributes. For example, an absent ratio gives splitTypeOf(0.5f).
        SplitAttributes splitAttributes = new SplitAttributes(SplitTypeHelper.splitTypeOf(splitRatio),
                SplitMapper.layoutDirection(splitLayoutDirection));
        String packageName = getApplicationContext().getPackageName();
        // The placeholder is launched through an explicit Intent that has only its component set.
        Intent placeholderIntent = new Intent().setComponent(
                SplitRuleHelper.componentNameOf(placeholderIntentString, packageName));
        // Both float limits, including the landscape default of 0, go through the same
        // SplitMapper.aspectRatio conversion.
        EmbeddingAspectRatio maxAspectRatioInPortraitValue =
                SplitMapper.aspectRatio(maxAspectRatioInPortrait);
        EmbeddingAspectRatio maxAspectRatioInLandscapeValue =
                SplitMapper.aspectRatio(maxAspectRatioInLandscape);
        SplitPlaceholderRule splitRule =
                new SplitPlaceholderRule(
                        tag,
                        Collections.emptySet(),
                        placeholderIntent,
                        stickyPlaceholder,
                        SplitTypeHelper.finishBehaviorOf(finishBehavior),
                        splitMinWidth,
                        splitMinHeight,
                        splitMinSmallestWidth,
                        maxAspectRatioInPortraitValue,
                        maxAspectRatioInLandscapeValue,
                        splitAttributes
                        );

        return splitRule;


    }

    /**
     * Builds one filter from an activity name, resolved to a component in the app's package, and
     * an optional intent action.
     */
    private ActivityFilter parseActivityFilter(TypedArray activityFilterAttrsArray) {
        // getString returns null for either attribute if it is absent.
        String activityName = activityFilterAttrsArray.getString(R.styleable.ActivityFilter_activityName);
        String intentAction = activityFilterAttrsArray.getString(R.styleable.ActivityFilter_activityAction);
        String packageName = getApplicationContext().getPackageName();
        ActivityFilter activityFilter;
        activityFilter = new ActivityFilter(
            SplitRuleHelper.componentNameOf(
                    activityName,
                        packageName),
                    intentAction
            );

        return activityFilter;
    }

    /**
     * Reads only the tag and alwaysExpand, which defaults to false. Filters start empty and are
     * added by the ActivityFilter tags that follow.
     */
    private ActivityRule parseActivityRule(TypedArray activityRuleAttrsArray) {
        String tag = activityRuleAttrsArray.getString(R.styleable.ActivityRule_tag);

        boolean alwaysExpand = activityRuleAttrsArray.getBoolean(R.styleable.ActivityRule_alwaysExpand, false);
       return new ActivityRule(tag, Collections.emptySet(), alwaysExpand);
    }

    /**
     * Builds a filter matching a primary activity and a secondary activity, both resolved against
     * the app's package, plus an optional intent action for the secondary.
     */
    private SplitPairFilter parseSplitPairFilter(TypedArray splitPairFilterAttrsArray) {
        String primaryActivityName = splitPairFilterAttrsArray.getString(R.styleable.SplitPairFilter_primaryActivityName);
        String secondaryActivityName = splitPairFilterAttrsArray.getString(R.styleable.SplitPairFilter_secondaryActivityName);

        String secondaryActivityIntentAction = splitPairFilterAttrsArray.getString(R.styleable.SplitPairFilter_secondaryActivityAction);
        String packageName = getApplicationContext().getPackageName();
        SplitPairFilter filter = new SplitPairFilter(
                SplitRuleHelper.componentNameOf(
                        primaryActivityName,
                            packageName),
                        SplitRuleHelper.componentNameOf(
                                secondaryActivityName,
                                    packageName),
                        secondaryActivityIntentAction
                );

        return filter;

    }

    /**
     * Uses the same ratio and size defaults as placeholder rules (0.5, 600 dp, 1.4 and 0). The
     * finish settings default to 0 for primary-with-secondary and 1 for secondary-with-primary,
     * each converted by finishBehaviorOf, and clearTop defaults to false. Filters start empty and
     * are added by the SplitPairFilter tags that follow.
     */
    private SplitPairRule parseSplitPairRule(TypedArray splitPairAttrsArray) {
        String tag = splitPairAttrsArray.getString(R.styleable.SplitPairRule_tag);
        float splitRatio = splitPairAttrsArray.getFloat(R.styleable.SplitPairRule_splitRatio, 0.5f);

        int splitMinWidth = splitPairAttrsArray.getInteger(R.styleable.SplitPairRule_splitMinWidthDp, 600);
        int splitMinHeight = splitPairAttrsArray.getInteger(R.styleable.SplitPairRule_splitMinHeightDp, 600);
        int splitMinSmallestWidth = splitPairAttrsArray.getInteger(R.styleable.SplitPairRule_splitMinSmallestWidthDp, 600);
        float maxAspectInPortrait = splitPairAttrsArray.getFloat(R.styleable.SplitPairRule_splitMaxAspectRatioInPortrait, 1.4f);

        float maxAspectInLandscape = splitPairAttrsArray.getFloat(R.styleable.SplitPairRule_splitMaxAspectRatioInLandscape, 0f);

        int splitLayoutDirection = splitPairAttrsArray.getInt(R.styleable.SplitPairRule_splitLayoutDirection, 0);
        int finishPrimaryWithSecondary = splitPairAttrsArray.getInt(R.styleable.SplitPairRule_finishPrimaryWithSecondary, 0);
        int finishSecondaryWithPrimary = splitPairAttrsArray.getInt(R.styleable.SplitPairRule_finishSecondaryWithPrimary, 1);
        boolean clearTop = splitPairAttrsArray.getBoolean(R.styleable.SplitPairRule_clearTop, false);

        SplitAttributes splitAttributes = new SplitAttributes(SplitTypeHelper.splitTypeOf(splitRatio),
                            SplitMapper.layoutDirection(splitLayoutDirection));
        EmbeddingAspectRatio maxAspectRatioInPortrait = SplitMapper.aspectRatio(maxAspectInPortrait);
        EmbeddingAspectRatio maxAspectRatioInLandscape = SplitMapper.aspectRatio(maxAspectInLandscape);

        SplitPairRule rule = new SplitPairRule(
                        Collections.emptySet(),
                        splitAttributes,
                        tag,
                        SplitTypeHelper.finishBehaviorOf(finishPrimaryWithSecondary),
                        SplitTypeHelper.finishBehaviorOf(finishSecondaryWithPrimary),
                        clearTop,
                        splitMinWidth,
                        splitMinHeight,
                        splitMinSmallestWidth,
                        maxAspectRatioInPortrait,
                        maxAspectRatioInLandscape
                );
        return rule;


    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as it
        // is; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
