package com.pelritra.dealer.activity.carsrc;

import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelritra.dealer.AppTest;
import com.pelritra.dealer.R;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PublishSourceTest extends AppTest {

    /** The publish form, opened from the car-source list's header button by the logged-in dealer. */
    public static PublishSourceActivity publish(SourceActivity source) {
        row(source, 0);
        click(source, R.id.right_button);
        return next(source);
    }

    /** The server's public copy of the car on sale that the keyword (e.g. its number) finds first. */
    static JsonNode car(String keyword) throws IOException {
        return new ObjectMapper().readTree(get("sellcars?keywords=" + URLEncoder.encode(keyword, "UTF-8"), "")).at("/data/content/0");
    }

    /**
     * A form without a model is refused; with a model from the pickers, the sheets, the
     * validity wheel, prices and a photo, the car goes up for the days shown at the price typed,
     * and the list shows it.
     */
    @Test
    public void publishSource() throws Exception {
        SourceActivity source = SourceTest.sources(loggedIn());
        PublishSourceActivity publish = publish(source);
        click(publish, R.id.submit_button);
        assertEquals("请选择车型", toast());

        click(publish, R.id.select_model);
        pickVehicle(publish, 1, 1, 0);
        assertEquals("宝马 X7 2024款 xDrive40i 领先型", text(publish, R.id.select_model));

        type(publish, R.id.out_color, "碳黑");
        type(publish, R.id.inside_color, "咖啡色");
        click(publish, R.id.select_state);
        clickText("期货");
        type(publish, R.id.arrivals_time, "20");
        click(publish, R.id.select_version);
        clickText("欧规");
        click(publish, R.id.select_date);
        click(dialog().findViewById(R.id.ok_button));
        assertEquals("3天", text(publish, R.id.select_date));
        type(publish, R.id.price_input, "99.57");
        type(publish, R.id.deposit_input, "30000");
        type(publish, R.id.remark_input, "新到港");
        assertEquals("3", text(publish, R.id.remark_count));
        click(publish, R.id.image_button);
        pickImage(publish);
        ViewGroup images = (ViewGroup) publish.findViewById(R.id.images);
        await(() -> images.getChildCount() == 2);

        click(publish, R.id.submit_button);
        await(() -> publish.isFinishing());
        returnResult(source, publish);
        await(() -> rows(source) == 4);
        assertTrue(texts(row(source, 0)).contains("宝马 X7 2024款 xDrive40i 领先型"));
        JsonNode car = car("新到港");
        assertEquals(3, car.get("expires").asInt());
        assertEquals(20, car.get("delayDay").asInt());
        assertEquals("995700.0", car.get("sellPrice").asText());
        assertEquals(1, car.get("sysAttachmentVos").size());
    }
}
