/*
 * jsoup Parser set up with an HTML tree builder, plus a static shortcut that parses a body
 * fragment into a full Document.
 */
package parser;

import org.jsoup.nodes.Document;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;

/**
 * HTML 解析器，基于 jsoup 的 {@link Parser}
 */
public class HtmlDocParser extends Parser {

    public HtmlDocParser() {
        super(new HtmlTreeBuilder());
    }

    public static Document parseFragment(String bodyHtml, String baseUri) {
        return Parser.parseBodyFragment(bodyHtml, baseUri);
    }
}
