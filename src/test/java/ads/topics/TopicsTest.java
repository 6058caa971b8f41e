/*
 * Robolectric unit tests for the topics value classes and for the call that fetches topics. The
 * first test checks equality, hash codes, string forms and null rejection for Topic, Topics and
 * TopicsRequest. The second converts a TopicsRequest into the platform GetTopicsRequest. It then
 * drives a TopicsCallContinuation by hand through one successful resume and one failed resume.
 */
package ads.topics;

import static org.junit.Assert.*;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;

import java.util.List;

import kotlin.ResultKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes, so GetTopicsRequest and GetTopicsResponse can be built
 * on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Test
    public void valuesCompareByContent() {
        Topic topic = new Topic(3, 1L, 2L);
        Topic other = new Topic(4, 1L, 2L);
        assertEquals(new Topic(3, 1L, 2L), topic);
        assertNotEquals(new Topic(3, 1L, 5L), topic);
        // The expected hash is a fixed number, so changing which Topic fields are hashed, or in
        // what order, breaks this line.
        assertEquals(1026, topic.hashCode());
        assertEquals("Topic { TaxonomyVersion=1, ModelVersion=2, TopicCode=3 }", topic.toString());
        // These two lists differ in order and in repeat counts yet compare equal, while the two-
        // and three-element lists below do not. Together they show that Topics equality ignores
        // order and repeats but not list length.
        assertEquals(new Topics(List.of(other, other, topic)), new Topics(List.of(topic, topic, other)));
        assertEquals(new Topics(List.of(other, topic)).hashCode(), new Topics(List.of(topic, other)).hashCode());
        assertNotEquals(new Topics(List.of(topic, other)), new Topics(List.of(topic, topic, other)));
        TopicsRequest request = new TopicsRequest("sdk", true);
        assertEquals(new TopicsRequest("sdk", true), request);
        assertEquals(new TopicsRequest("sdk", true).hashCode(), request.hashCode());
        assertNotEquals(new TopicsRequest("sdk", false), request);
        assertEquals("GetTopicsRequest: adsSdkName=sdk, shouldRecordObservation=true", request.toString());
        // fail() throws AssertionError, which the NullPointerException catch does not catch, so a
        // constructor that accepts null fails the test.
        for (Runnable nullArgument : new Runnable[]{() -> new TopicsRequest(null, true), () -> new Topics(null)}) {
            try {
                nullArgument.run();
                fail();
            } catch (NullPointerException expected) {
            }
        }
    }

    @Test
    public void requestAndResumedCall() {
        TopicsManagerBase manager = new Api33TopicsManager(null);
        GetTopicsRequest request = manager.getTopicsRequest(new TopicsRequest("sdk", false));
        assertEquals("sdk", request.getAdsSdkName());
        assertFalse(request.shouldRecordObservation());
        // resumed with the platform's response, the call gives the Topics; a failure is thrown
        TopicsCallContinuation call = new TopicsCallContinuation(manager, null);
        // flags is set to 1 and manager is assigned by hand before the resume; flags is set to 1
        // again before the second resume so that both start from the same state.
        call.flags = 1;
        call.manager = manager;
        // The platform Topic takes taxonomy version, model version and topic id, so (1, 2, 3) must
        // map to Topic(3, 1, 2).
        GetTopicsResponse response = new GetTopicsResponse.Builder(List.of(new android.adservices.topics.Topic(1L, 2L, 3))).build();
        assertEquals(new Topics(List.of(new Topic(3, 1L, 2L))), call.invokeSuspend(response));
        call.flags = 1;
        IllegalStateException failure = new IllegalStateException();
        try {
            // createFailure wraps the exception as a Kotlin Result failure; assertSame then checks
            // that invokeSuspend rethrows that same instance rather than a new one.
            call.invokeSuspend(ResultKt.createFailure(failure));
            fail();
        } catch (IllegalStateException expected) {
            assertSame(failure, expected);
        }
    }
}
