/*
 * Checks three helpers directly, with no activity launched: Utils.generateRandomPositionsAds,
 * Utils.newPrt applying a carousel_cover experiment, and DynamicJsonConverter.fromBody.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.Experiment;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response.PromotedThemesResponse;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.DynamicJsonConverter;
import com.torsavex.keyboardthemes.keyboardforhuaweip8.util.Utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedString;

public class RulesTest extends AppTest {

    @Test
    public void adPositionsAreDistinctAscendingAndWithinTheRange() {
        // Positions are random, so the check is repeated twenty times: each run must give two
        // distinct ascending positions inside 1 to 4.
        for (int i = 0; i < 20; i++) {
            List<Integer> positions = Utils.generateRandomPositionsAds(1, 4, 2);
            assertEquals(2, positions.size());
            assertTrue(positions.toString(), 1 <= positions.get(0) && positions.get(0) < positions.get(1) && positions.get(1) <= 4);
        }
        // The range 3 to 3 has one slot, so only [3] comes back although two positions are asked
        // for.
        assertEquals(Arrays.asList(3), Utils.generateRandomPositionsAds(3, 3, 2));
    }

    @Test
    public void carouselCoverExperimentChangesOnlyACopyOfItsTheme() {
        List<PromotedThemesResponse> themes = Arrays.asList(
                new Gson().fromJson("{\"package_name\":\"a\",\"preview_image\":\"a.png\"}", PromotedThemesResponse.class),
                new Gson().fromJson("{\"package_name\":\"b\",\"preview_image\":\"b.png\"}", PromotedThemesResponse.class));
        Experiment experiment = new Gson().fromJson(
                "{\"type\":\"carousel_cover\",\"value\":\"x.png\",\"attributes\":[{\"meta\":\"package_name\",\"value\":\"b\"}]}", Experiment.class);
        // The experiment's attribute matches package_name "b", so only b is replaced by a copy
        // with x.png; a stays the same instance, b's original keeps b.png, and a null experiment
        // leaves every image as it was.
        List<PromotedThemesResponse> shown = Utils.newPrt(null, themes, experiment);
        assertSame(themes.get(0), shown.get(0));
        assertNotSame(themes.get(1), shown.get(1));
        assertEquals("x.png", shown.get(1).preview_image);
        assertEquals("b.png", themes.get(1).preview_image);
        assertEquals("b.png", Utils.newPrt(null, themes, null).get(1).preview_image);
    }

    @Test
    public void jsonConverterGivesRawTextForStringsParsesOtherTypesAndRejectsBadJson() throws Exception {
        DynamicJsonConverter converter = new DynamicJsonConverter();
        // For a String target the raw body comes back with "\r\n" appended.
        assertEquals("{\"count\": 1}\r\n", converter.fromBody(new TypedString("{\"count\": 1}"), String.class));
        assertEquals("b", ((Experiment) converter.fromBody(new TypedString("{\"value\":\"b\"}"), Experiment.class)).value);
        try {
            // Malformed JSON must throw ConversionException; fail() runs if nothing is thrown.
            converter.fromBody(new TypedString("{"), Experiment.class);
            fail();
        } catch (ConversionException expected) {
        }
    }
}
