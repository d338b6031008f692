package app.ui;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Keeps a stack of the {@link XmlPullParser}s seen for root elements, to tell whether a new root
 * element was pulled in through an {@code include} tag of the parser that is still active.
 */
public class ParserStack {
  public final Deque<WeakReference<XmlPullParser>> parsers;

  public ParserStack() {
    this.parsers = new ArrayDeque<>();
  }

  /** Returns true if the given attributes belong to a root element reached through an include tag. */
  public boolean handleInclude(AttributeSet attrs) {
    if (!(attrs instanceof XmlPullParser)) {
      return false;
    }

    XmlPullParser parser = (XmlPullParser) attrs;
    if (parser.getDepth() != 1) {
      // Only root elements are of interest.
      return false;
    }

    XmlPullParser activeParser = findActiveParser(parsers);
    parsers.push(new WeakReference<>(parser));
    return isIncludeStart(parser, activeParser);
  }

  public static XmlPullParser findActiveParser(Deque<WeakReference<XmlPullParser>> parsers) {
    // Drop parsers that were collected or have finished; the first live one is the active parser.
    while (!parsers.isEmpty()) {
      XmlPullParser currentParser = parsers.peek().get();
      if (isParserDone(currentParser)) {
        parsers.pop();
      } else {
        return currentParser;
      }
    }

    return null;
  }

  public static boolean isParserDone(XmlPullParser parser) {
    try {
      return parser == null
          || parser.getEventType() == XmlPullParser.END_TAG
          || parser.getEventType() == XmlPullParser.END_DOCUMENT;
    } catch (XmlPullParserException e) {
      return true;
    }
  }

  public static boolean isIncludeStart(XmlPullParser newParser, XmlPullParser currentParser) {
    try {
      if (currentParser == null
          || currentParser == newParser
          || currentParser.getEventType() != XmlPullParser.START_TAG) {
        return false;
      }

      String tag = currentParser.getName();
      return "include".equals(tag);
    } catch (XmlPullParserException e) {
      return false;
    }
  }
}
