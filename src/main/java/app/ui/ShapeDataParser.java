package app.ui;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the outline of a path: whether it is closed ("c"), its vertices ("v") and the in and out tangents
 * of each vertex ("i", "o"), relative to the vertex.
 */
public final class ShapeDataParser {
    private static final JsonCodec.Options NAMES = JsonCodec.Options.of("c", "v", "i", "o");

    private ShapeDataParser() {
    }

    public static ShapeData parse(JsonCodec reader, LottieComposition composition) throws IOException {
        if (reader.peek() == JsonCodec.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
        }
        boolean closed = false;
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    points = readPoints(reader);
                    break;
                case 2:
                    inTangents = readPoints(reader);
                    break;
                case 3:
                    outTangents = readPoints(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonCodec.JsonToken.END_ARRAY) {
            reader.endArray();
        }
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        if (points.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = points.size();
        PointF initialPoint = points.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF vertex = points.get(i);
            PointF previousVertex = points.get(i - 1);
            curves.add(new CubicCurveData(MiscUtils.addPoints(previousVertex, outTangents.get(i - 1)),
                    MiscUtils.addPoints(vertex, inTangents.get(i)), vertex));
        }
        if (closed) {
            PointF previousVertex = points.get(length - 1);
            curves.add(new CubicCurveData(MiscUtils.addPoints(previousVertex, outTangents.get(length - 1)),
                    MiscUtils.addPoints(initialPoint, inTangents.get(0)), initialPoint));
        }
        return new ShapeData(initialPoint, closed, curves);
    }

    private static List<PointF> readPoints(JsonCodec reader) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonCodec.JsonToken.BEGIN_ARRAY) {
            points.add(PointFParserUtils.parse(reader, 1f));
        }
        reader.endArray();
        return points;
    }
}
