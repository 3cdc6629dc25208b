package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;

/**
 * This class is a collection of routines which parse objects from a character
 * stream (represented as a PushbackReader).
 * Almost all of these functions have two parts; a `try' part, and an
 * `expect' part.
 * By convention, the `try' part performs a non-destructive parse of the
 * Reader argument, a la peek.
 * If it succeeds, it returns the desired object; otherwise it returns null.
 * Physically, the PushbackReader may have been altered to reflect the extent
 * of any parsing attempted, but logically, any callers won't be able to tell
 * whether this was the case or not.
 * The `expect' part is a wrapper around the `try' part;
 * if the attempted parse succeeded, the value is simply returned,
 * otherwise a StreamFormatException is thrown.
 *
 * @see java.io.PushbackReader
 */
public class StreamParser
{

    /**
     * Try to parse [chars...] as a quoted C string.
     *
     * @return the contents of the quoted string
     * @throws IOException if there was an error in parsing,
     *         or there was no such quoted string
     * @see #tryQuotedCString
     */
    public static final String expectQuotedCString(final PushbackReader in)
    throws IOException
    {
        // Expect wrapper: turns the null "not found" result into a StreamFormatException, so
        // callers need no null check.
        final String s = tryQuotedCString(in);
        if (s == null) {
            throw new StreamFormatException("expected quoted C string");
        }
        return s;
    }

    /**
     * Try to parse a quoted C string from the Reader.
     * This is a sequence of characters delimited by either double-quote or
     * single-quote characters, which may include escape sequences for either,
     * as well as escape sequences for the newline character; another
     * newline cannot be directly included.
     *
     * @param in the character stream to be scanned
     * @return the contents of the quoted string,
     *         or null if there was no such quoted string
     * @throws IOException if there was an error in scanning
     * @see #expectQuotedCString
     */
    public static final String tryQuotedCString(final PushbackReader in)
    throws IOException
    {
        // The public form always rejects an unescaped raw newline inside the quotes.
        return tryQuotedCString(in, true);
    }

    /**
     * Try to parse a quoted C string from the Reader.
     * This is a sequence of characters delimited by either double-quote or
     * single-quote characters, which may include escape sequences for either,
     * as well as escape sequences for the newline character; another
     * newline cannot be directly included.
     *
     * @param in the character stream to be scanned
     * @param wellformed if true, require the quoted string be well-formed
     * @return the contents of the quoted string,
     *         or null if there was no such quoted string
     * @throws IOException if there was an error in reading
     * @see #expectQuotedCString
     */
    private static final String tryQuotedCString(final PushbackReader in,
                                                 final boolean wellformed)
    throws IOException
    {
        // Every char read goes through ub so a failed parse can push all of it back and leave the
        // reader as before.
        final UnreadBuffer ub = new UnreadBuffer(in);
        int c = ub.read();
        // At EOF c is -1, which also lands here; unread() is expected to cope with that.
        if (c != '"' && c != '\'') {
            ub.unread();
            return null;
        }
        // Only the opening quote type closes the string, so 'a"b' keeps the inner double quote.
        final char quote = (char) c;
        boolean escaping = false;
        while ((c = ub.read()) >= 0) {
            switch (c) {
            case '\\':
                if (!escaping) {
                    escaping = true;
                    // continue skips the reset below, so the escape applies to exactly the next
                    // char; a second backslash is taken literally and ends escaping.
                    continue;
                }
                break;
            case '"':
            case '\'':
                if (!escaping && c == quote) {
                    // The returned contents include both quotes and any backslashes; escapes are
                    // not decoded here.
                    return ub.getContents();
                }
                break;
            case '\n':
                // With wellformed false a raw newline is kept as content, which lets shell
                // double-quoted segments span lines.
                if (!escaping && wellformed) {
                    ub.unreadAll();
                    return null;
                }
                break;
            }
            escaping = false;
        }
        // EOF before the closing quote is a failure, and all consumed chars are pushed back.
        ub.unreadAll();
        return null;
    }

    /**
     * Try to parse [chars...] as a string.
     *
     * @return the matched string
     * @throws IOException if there was an error in parsing,
     *         or there were no characters before whitespace or EOF
     * @see #tryString
     */
    public static final String expectString(final PushbackReader in)
    throws IOException
    {
        final String s = tryString(in);
        if (s == null) {
            throw new StreamFormatException("expected string");
        }
        return s;
    }

    /**
     * Try to parse [chars...] from the Reader.
     *
     * @param in the character stream to be scanned
     * @return the matched string,
     *         null if there were no characters before whitespace or EOF
     * @throws IOException if there was an error in reading
     * @see #expectString
     */
    public static final String tryString(final PushbackReader in)
    throws IOException
    {
        // Stops at the first whitespace char and pushes it back, so leading whitespace yields null
        // with nothing consumed.
        final StringBuffer buff = new StringBuffer();
        boolean read_something = false;
        int c;
        while ((c = in.read()) >= 0) {
            if (Character.isWhitespace((char) c)) {
                in.unread(c);
                break;
            }
            buff.append((char) c);
            read_something = true;
        }
        if (!read_something) {
            return null;
        }
        return buff.toString();
    }

    /**
     * Try to parse a shell argument from a shell command.
     *
     * @param in input stream to parse
     * @return the parsed argument
     * @throws java.io.IOException if there was an error in reading,
     *         or no argument was found
     * @see #tryShellArgument
     */
    public static String expectShellArgument(final PushbackReader in)
    throws IOException
    {
        final String arg = tryShellArgument(in);
        if (arg == null) {
            throw new StreamFormatException("expected shell argument");
        }
        return arg;
    }

    /**
     * Try to parse the next shell argument from the input string.
     * A shell argument is a sequence of unquoted, single-quoted and
     * double-quoted segments.
     *
     * @param in input stream to parse
     * @return the argument, or null if no valid argument token is found
     * @throws IOException if there was an error in scanning
     * @see #expectShellArgument
     */
    public static final String tryShellArgument(final PushbackReader in)
    throws IOException
    {
        final UnreadBuffer urb = new UnreadBuffer(in);

        String s;
        int c;
        final StringBuffer parsed = new StringBuffer();
        boolean got_something = false;
        // Segments are glued with no separator, so a"b c"'d' parses as one argument: ab cd.
        while ((c = urb.peek()) >= 0) {
            if (c == '"') {
                s = tryDoubleQuotedSegment(urb);
                if (s == null) {
                    // An unterminated quote fails the whole argument and restores every segment
                    // read so far, not just the quoted one.
                    urb.unreadAll();
                    return null;
                }
                // Strip the surrounding quotes that tryDoubleQuotedSegment keeps; backslash
                // escapes inside are left as written.
                s = s.substring(1, s.length() - 1);
            }
            else if (c == '\'') {
                s = trySingleQuotedSegment(urb);
                if (s == null) {
                    urb.unreadAll();
                    return null;
                }
            }
            else {
                s = tryUnquotedSegment(urb);
                if (s == null) {
                    // A null unquoted segment ends the argument normally, e.g. at whitespace, a
                    // shell metachar or EOF.
                    break;
                }
            }
            got_something = true;
            parsed.append(s);
        }
        if (!got_something) {
            return null;
        }
        return parsed.toString();
    }

    /**
     * Try to parse an unquoted shell argument segment.
     * This is a sequence of characters not containing quote characters or
     * whitespace (nor pipes, redirections, or semicolons); i.e., not starting
     * with a quote character or tokenized by whitespace.
     * Special characters may be escaped by a backslash.
     * A newline preceded by a backslash is not included in the string.
     * Any other character preceded by the backslash is returned as the
     * character itself.
     *
     * @param urb buffered input stream to parse
     * @return the argument token, or null if no valid argument token is found
     * @throws java.io.IOException if there was an error in reading
     * @see #tryShellArgument
     */
    private static String tryUnquotedSegment(final UnreadBuffer urb)
    throws IOException
    {
        // Reads through urb so consumed chars are recorded for a later unreadAll by
        // tryShellArgument.
        int c;
        final StringBuffer parsed = new StringBuffer();
        boolean escaping = false;
        boolean read_something = false;
        while ((c = urb.read()) >= 0) {
            if (escaping) {
                // Backslash-newline is a line continuation and is dropped; any other escaped char
                // is kept as itself, including quotes and metachars.
                if (c != '\n') {
                    parsed.append((char) c);
                }
                escaping = false;
                continue;
            }
            if (c == '\\') {
                escaping = true;
                continue;
            }
            switch (c) {
            case '|': case '&': case ';':
            case '<': case '>':
            case '(': case ')':
            case '"': case '\'':
                // A metachar or quote ends the segment and is pushed back for the caller to see
                // next.
                urb.unread();
                break;
            default:
                if (!Character.isWhitespace((char) c)) {
                    parsed.append((char) c);
                    continue;
                }
                urb.unread();
            }
            break;  // exit from the loop
        }
        // A trailing backslash at EOF makes the segment fail rather than being dropped.
        if (escaping) {
            return null;
        }
        // An empty segment is null, so a leading metachar or whitespace gives no argument.
        if (parsed.length() > 0) {
            return parsed.toString();
        } else {
            return null;
        }
    }

    /**
     * Try to parse a single-quoted shell argument segment.
     * No escape sequences are recognised inside the quotes.
     *
     * @param urb buffered input stream to parse
     * @return the single-quoted string,
     *         or null if no valid single-quoted string is found
     * @throws IOException if there was an error in scanning
     * @see #tryShellArgument
     */
    private static String trySingleQuotedSegment(final UnreadBuffer urb)
    throws IOException
    {
        int c;

        final StringBuffer parsed = new StringBuffer();
        // The opening quote is consumed without being kept, so the result excludes both quotes.
        if ((c = urb.read()) != '\'') {
            return null;
        }
        while ((c = urb.read()) >= 0) {
            if (c == '\'') {
                return parsed.toString();
            }
            parsed.append((char) c);
        }
        // EOF before the closing quote gives null; the caller restores the input.
        return null;
    }

    /**
     * Try to parse a double-quoted shell argument segment.
     * A newline preceded by a backslash is not included in the string.
     * The returned string still includes the surrounding quotes.
     *
     * @param urb buffered input stream to parse
     * @return the double-quoted string,
     *         or null if no valid double-quoted string is found
     * @throws IOException if there was an error in scanning
     * @see #tryShellArgument
     */
    private static String tryDoubleQuotedSegment(final UnreadBuffer urb)
    throws IOException
    {
        // Reads from the underlying reader, bypassing urb, then records the raw text with push so
        // urb can still undo it.
        final String raw = tryQuotedCString(urb.getReader(), false);
        if (raw == null) {
            return null;
        }
        urb.push(raw);
        // Only backslash-newline is removed; quotes are kept for the caller to strip.
        return StringToolbox.replace(raw, "\\\n", "");
    }

    /**
     * Try to parse a string composed exclusively of characters in a
     * particular character class.
     *
     * @param in input stream to parse
     * @param cl ICharacterClass against which characters should be matched
     * @return the parsed string
     * @throws IOException if there was an error in parsing,
     *         or there were no matching characters
     * @see #tryClassString
     */
    public static String expectClassString(final PushbackReader in,
                                           final ICharacterClass cl)
    throws IOException
    {
        final String s = tryClassString(in, cl);
        if (s == null) {
            throw new StreamFormatException("expected character class string");
        }
        return s;
    }

    /**
     * Try to parse a string composed exclusively of characters in a
     * particular character class from the input stream.
     * This is a maximal-munch process; it grabs all successive characters
     * in the given class until EOI, or otherwise until it reads a character
     * not in the given class.
     *
     * @param in input stream to parse
     * @param cl ICharacterClass against which characters should be matched
     * @return the parsed string, or null if there were no matching characters
     * @throws IOException if there was an error in scanning
     * @see #expectClassString
     */
    public static String tryClassString(final PushbackReader in,
                                        final ICharacterClass cl)
    throws IOException
    {
        final StringBuffer buff = new StringBuffer();
        int c;
        while ((c = in.read()) >= 0) {
            // Maximal munch: the first non-member is pushed back, so "123abc" with a digit class
            // returns "123" and leaves "abc".
            if (!cl.isMember(c)) {
                in.unread(c);
                break;
            }
            buff.append((char) c);
        }
        // Nothing matched means nothing was consumed, since the single rejected char was pushed
        // back.
        if (buff.length() == 0) {
            return null;
        }
        return buff.toString();
    }

    /**
     * Try to parse a string of undifferentiated whitespace.
     *
     * @param in input stream
     * @return the parsed string of whitespace
     * @throws IOException if there was an error in reading the stream,
     *         or the input was not positioned at whitespace
     * @see #tryWhiteString
     */
    public static String expectWhiteString(final PushbackReader in)
    throws IOException
    {
        final String s = tryWhiteString(in);
        if (s == null) {
            throw new StreamFormatException("expected whitespace");
        }
        return s;
    }

    /**
     * Shared stateless instance; safe to reuse across calls.
     */
    private static ICharacterClass white_class =
    new ICharacterClass() {
        public boolean isMember(final int c) {
            return Character.isWhitespace((char) c);
        }
    };

    /**
     * Try to parse a string of undifferentiated whitespace from the stream.
     * This is a maximal-munch process; it grabs all successive characters
     * until EOI, or otherwise until it reads a character which is not in
     * the given class.
     *
     * @param in input stream
     * @return the parsed string of whitespace,
     *         null if the input was not positioned at whitespace
     * @throws IOException if there was an error in reading the stream
     * @see #expectWhiteString
     */
    public static String tryWhiteString(final PushbackReader in)
    throws IOException
    {
        return tryClassString(in, white_class);
    }

    /**
     * Try to parse a string of horizontal (non-vertical) whitespace.
     *
     * @param in input stream
     * @return the parsed string of whitespace
     * @throws IOException if there was an error in reading the stream,
     *         or the input was not positioned at horizontal whitespace
     * @see #tryHorizontalWhiteString
     */
    public static String expectHorizontalWhiteString(final PushbackReader in)
    throws IOException
    {
        final String s = tryHorizontalWhiteString(in);
        if (s == null) {
            throw new StreamFormatException("expected whitespace");
        }
        return s;
    }

    private static ICharacterClass horizontal_white_class =
    new ICharacterClass() {
        public boolean isMember(final int c) {
            // Unlike white_class, newline chars are not members, so a scan stops at line ends.
            return Ctype.ishspace(c);
        }
    };

    /**
     * Try to parse a string of horizontal (non-vertical) whitespace.
     * This is a maximal-munch process; it grabs all successive characters
     * until EOI, or otherwise until it reads a character which is not in
     * the given class.
     *
     * @param in input stream
     * @return the parsed string of whitespace,
     *         null if the input was not positioned at whitespace
     * @throws IOException if there was an error in reading the stream
     * @see #expectHorizontalWhiteString
     */
    public static String tryHorizontalWhiteString(final PushbackReader in)
    throws IOException
    {
        return tryClassString(in, horizontal_white_class);
    }

    /**
     * Try to parse a string of digits in the given radix.
     *
     * @param in the stream of input
     * @param radix the base for the look-ahead
     * @return the string of digits
     * @throws IOException if there was a problem reading input,
     *         or there were no digits in the given radix
     * @see #tryDigitsString
     */
    public static String expectDigitsString(final PushbackReader in,
                                            final int radix)
    throws IOException
    {
        final String s = tryDigitsString(in, radix);
        if (s == null) {
            throw new StreamFormatException("expected digits string");
        }
        return s;
    }
    /**
     * Try to parse a string of digits in the given radix.
     *
     * @param in the stream of input
     * @param radix the base for the look-ahead
     * @return the string of digits,
     *         or null if there were no digits in the given radix
     * @throws IOException if there was a problem reading input
     * @see #expectDigitsString
     */
    public static final String tryDigitsString(final PushbackReader in,
                                               final int radix)
    throws IOException
    {
        // A new class is built per call because it captures radix.
        return tryClassString(in, new ICharacterClass() {
            public boolean isMember(final int c) {
                // Character.digit returns -1 for chars outside radix, e.g. '8' is rejected in
                // radix 8.
                return Character.digit((char) c, radix) >= 0;
            }
        });
    }

    /**
     * Try to parse a string representing an integer in either decimal,
     * octal, or hexadecimal.
     *
     * @throws IOException if there was a problem reading input,
     *         or we failed to parse an integer
     * @param in the character stream
     * @return the parsed string
     * @see #tryIntegerString
     */
    public static String expectIntegerString(final PushbackReader in)
    throws IOException
    {
        final String s = tryIntegerString(in);
        if (s == null) {
            throw new StreamFormatException("expected integer string");
        }
        return s;
    }

    /**
     * Try to parse a string representing an integer in either decimal,
     * octal, or hexadecimal.
     *
     * @param in the character stream
     * @return the parsed string, or null if we failed to parse an integer
     * @throws IOException if there was a problem reading input
     * @see #expectIntegerString
     */
    public static String tryIntegerString(final PushbackReader in)
    throws IOException
    {
        // State machine over the integer prefix: optional sign, then 0 leading to octal/hex, or
        // 1-9 for decimal.
        final int ANY         = 0;      // this is the default state
        final int SIGNED      = 1;
        final int OCT_OR_HEX  = 2;
        final int DEC_DONE    = 3;
        final int OCT_DONE    = 4;
        final int HEX_ONLY    = 5;
        final int HEX_DONE    = 6;

        final StringBuffer buff = new StringBuffer();
        int state = ANY;
        int c = -1;

        while (true) {
            c = in.read();
            // Breaking out of this block accepts c and appends it; falling out of the first switch
            // rejects c and finishes.
            accept_char: {
                switch (state) {
                case ANY:
                    if (c == '+' || c == '-') {
                        state = SIGNED;
                        break accept_char;
                    }
                    // A lone "0" ends in OCT_OR_HEX and is returned as a valid integer.
                    if (c == '0') {
                        state = OCT_OR_HEX;
                        break accept_char;
                    }
                    if ('1' <= c && c <= '9') {
                        state = DEC_DONE;
                        break accept_char;
                    }
                    break;
                case SIGNED:
                    if (c == '0') {  // not just a voting precinct
                        state = OCT_OR_HEX;
                        break accept_char;
                    }
                    if ('1' <= c && c <= '9') {
                        state = DEC_DONE;
                        break accept_char;
                    }
                    break;
                case OCT_OR_HEX:
                    // Octal accepts only 0-7, so "089" yields "0" and leaves "89" unread.
                    if ('0' <= c && c <= '7') {
                        state = OCT_DONE;
                        break accept_char;
                    }
                    if (c == 'x' || c == 'X') {
                        state = HEX_ONLY;
                        break accept_char;
                    }
                    break;
                case DEC_DONE:
                    if (c >= '0' && '9' >= c) {
                        break accept_char;
                    }
                    break;
                case OCT_DONE:
                    if (c >= '0' && '7' >= c) {
                        break accept_char;
                    }
                    break;
                case HEX_ONLY:
                    // "0x" must be followed by at least one hex digit, else the x is not part of
                    // the number.
                    if (Character.digit(c, 16) < 0) {
                        break;
                    }
                    state = HEX_DONE;
                    break accept_char;
                case HEX_DONE:
                    if (Character.digit(c, 16) < 0) {
                        break;
                    }
                    break accept_char;
                default:
                    throw new UnreachableCodeException();
                }
                // At EOF c is -1 and there is nothing to push back.
                if (c >= 0) {
                    in.unread(c);
                }
                switch (state) {
                case ANY:
                    return null; // didn't get past the first character!
                case HEX_ONLY:
                    // only got '0x' or '0X', need to back up one further
                    int length = buff.length() - 1;
                    // For "0xg" this returns "0" and puts back "x", since "g" was already pushed
                    // back above.
                    in.unread(buff.charAt(length));
                    buff.setLength(length);
                    // fall through ...
                case OCT_OR_HEX:
                case OCT_DONE:
                case DEC_DONE:
                case HEX_DONE:
                    return buff.toString();
                case SIGNED:
                    // only got a sign, no number chars
                    in.unread(buff.toString().toCharArray());
                    return null;
                default:
                    throw new UnreachableCodeException();
                }
            }
            // Only accepted chars reach here, so buff is always a valid prefix.
            buff.append((char) c);
        }
        // shouldn't hit this spot
    }

    /**
     * Try to parse exactly the String `s'.
     *
     * @param in the stream of input
     * @param s the string to be scanned
     * @throws IOException if s is not present as the next characters in input
     * @see #tryExactString
     */
    public static void expectExactString(final PushbackReader in, final String s)
    throws IOException
    {
        if (!tryExactString(in, s)) {
            throw new StreamFormatException("expected " + s);
        }
    }

    /**
     * Try to parse exactly the String `s'.
     *
     * @param in the stream of input
     * @param s the string to be scanned
     * @return true iff s was present as the next characters in input
     * @see #expectExactString
     */
    public static boolean tryExactString(final PushbackReader in,
                                         final String s)
    throws IOException
    {
        // On a mismatch every matched char is pushed back, so a partial match consumes nothing.
        final UnreadBuffer ub = new UnreadBuffer(in);
        final int length = s.length();
        for (int i = 0; i < length; i++) {
            final int c = ub.read();
            // EOF reads -1, which never equals a char, so a short input returns false.
            if (c != s.charAt(i)) {
                ub.unreadAll();
                return false;
            }
        }
        return true;
    }

    /**
     * Try to parse a java identifier.
     *
     * @param in the stream of input
     * @return the parsed string
     * @throws IOException if there was a problem reading input,
     *         or we failed
     * @see #tryJavaIdentifier
     */
    public static String expectJavaIdentifier(final PushbackReader in)
    throws IOException
    {
        final String ident = tryJavaIdentifier(in);
        if (ident == null) {
            throw new StreamFormatException("expected Java identifier");
        }
        return ident;
    }

    /**
     * Try to parse a java identifier.
     *
     * @param in the stream of input
     * @return the parsed string, or null if we failed
     * @throws IOException if there was a problem reading input
     * @see #expectJavaIdentifier
     */
    public static String tryJavaIdentifier(final PushbackReader in)
    throws IOException
    {
        int c;
        boolean started = false;
        final StringBuffer ident = new StringBuffer();

        // Reads until the first non-part char, so "a1-b" yields "a1" and leaves "-b".
        while (true) {
            c = in.read();
            if (c < 0) {
                if (started) {
                    return ident.toString();
                } else {
                    return null; // got EOF before anything
                }
            }
            // Only the first char must be a Java identifier start; digits are allowed after it.
            if (started) {
                // we've already parsed the start of an identifier
                if (Character.isJavaIdentifierPart((char) c)) {
                    // parse each identifier characters
                    ident.append((char) c);
                    continue;
                } else {
                    // everything but the first char must be a "part" --
                    // whatever it is, it's not part of this identifier
                    in.unread(c);
                    return ident.toString();
                }
            } else {
                // we haven't parsed anything yet,
                // so we better have a start char
                if (Character.isJavaIdentifierStart((char) c)) {
                    // parse each identifier characters
                    ident.append((char) c);
                    started = true;
                } else {
                    in.unread(c);
                    return null; // couldn't even parse the start
                }
            }
        }
        // shouldn't hit this spot
    }

    /**
     * Try to parse a HTML identifier.
     *
     * @param in the stream of input
     * @return the parsed string
     * @throws IOException if there was a problem reading input,
     *         or we failed
     * @see #tryHtmlIdentifier
     */
    public static String expectHtmlIdentifier(final PushbackReader in)
    throws IOException
    {
        final String ident = tryHtmlIdentifier(in);
        if (ident == null) {
            throw new StreamFormatException("expected HTML identifier");
        }
        return ident;
    }

    /**
     * Try to parse a HTML identifier.
     *
     * @param in the stream of input
     * @return the parsed string, or null if we failed
     * @throws IOException if there was a problem reading input
     * @see #expectHtmlIdentifier
     */
    public static String tryHtmlIdentifier(final PushbackReader in)
    throws IOException
    {
        int c;
        boolean started = false;
        final StringBuffer ident = new StringBuffer();

        while (true) {
            c = in.read();
            if (c < 0) {
                if (started) {
                    return ident.toString();
                } else {
                    return null; // got EOF before anything
                }
            }
            if (started) {
                // we've already parsed the start of an identifier
                if (isHtmlIdentifierPart(c)) {
                    // parse each identifier characters
                    ident.append((char) c);
                    continue;
                } else {
                    // everything but the first char must be a "part" --
                    // whatever it is, it's not part of this identifier
                    in.unread(c);
                    return ident.toString();
                }
            } else {
                // we haven't parsed anything yet,
                // so we better have a start char
                if (isHtmlIdentifierStart(c)) {
                    // parse each identifier characters
                    ident.append((char) c);
                    started = true;
                } else {
                    in.unread(c);
                    return null; // couldn't even parse the start
                }
            }
        }
        // shouldn't hit this spot
    }

    /**
     * HTML identifiers must start with a letter; later chars may also be digits, '_' or '-'.
     */
    private static boolean isHtmlIdentifierStart(final int c) {
        return Ctype.isalpha(c);
    }

    private static boolean isHtmlIdentifierPart(final int c) {
        return (Ctype.isalnum(c) || c == '_' || c == '-');
    }

    /**
     * Try to parse a real number giving the scanned string form.
     * A real number is an optionally signed decimal number (i.e. not octal
     * or hexadecimal), which may include a decimal point and a
     * floating-point `e' notation.
     * Either or both of the decimal point and the exponent may be absent.
     *
     * @param in the stream of input
     * @return the parsed string
     * @throws IOException if there was a problem reading input,
     *         or we failed
     */
    public static String expectRealString(final PushbackReader in)
    throws IOException
    {
        final String rs = tryRealString(in);
        if (rs == null) {
            throw new StreamFormatException("expected real number string");
        }
        return rs;
    }

    /**
     * Try to parse a real number giving the scanned string form.
     * A real number is an optionally signed decimal number (i.e not octal
     * or hexadecimal), which may include a decimal point and a
     * floating-point `e' notation.
     * Either or both of the decimal point and the exponent may be absent.
     *
     * @param in the stream of input
     * @return the parsed string, or null if we failed
     * @throws IOException if there was a problem reading input
     */
    public static final String tryRealString(final PushbackReader in)
    throws IOException
    {
        // States track which part of [sign][digits][.digits][e[sign]digits] has been read; at
        // least one digit before or after the point is required.
        final int NOTHING      = 0;  // this is the default state
        final int SIGN         = 1;
        final int INTEGER      = 2;
        final int POINT_NODIGIT= 3;
        final int POINT_DIGIT  = 4;
        final int EXPMARK      = 5;
        final int EXPSIGN      = 6;
        final int EXPDIGIT     = 7;

        int c;
        final StringBuffer buff = new StringBuffer();
        int state = NOTHING;

        while (true) {
            c = in.read();
            switch (state) {
            case NOTHING:
                if (c == '-' || c == '+') {
                    state = SIGN;
                } else if (Ctype.isdigit(c)) {
                    state = INTEGER;
                } else if (c == '.') {
                    // A leading point is allowed only if a digit follows, so ".5" parses but "."
                    // does not.
                    state = POINT_NODIGIT;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    return null;
                }
                break;
            case SIGN:
                if (Ctype.isdigit(c)) {
                    state = INTEGER;
                } else if (c == '.') {
                    state = POINT_NODIGIT;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    // A sign with no number is pushed back in full, leaving the input as before.
                    IoToolbox.unread(in, buff.toString());
                    return null;
                }
                break;
            // In INTEGER, POINT_DIGIT and EXPDIGIT the text so far is a complete number, so any
            // other char ends it.
            case INTEGER:
                if (Ctype.isdigit(c)) {
                    // okay
                } else if (c == '.') {
                    // "5." is accepted: the point after digits needs no fraction digits.
                    state = POINT_DIGIT;
                } else if ((c == 'e') || (c == 'E')) {
                    state = EXPMARK;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    return buff.toString();
                }
                break;
            case POINT_NODIGIT:
                if (Ctype.isdigit(c)) {
                    state = POINT_DIGIT;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    IoToolbox.unread(in, buff.toString());
                    return null;
                }
                break;
            case POINT_DIGIT:
                if (Ctype.isdigit(c)) {
                    // okay
                } else if ((c == 'e') || (c == 'E')) {
                    state = EXPMARK;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    return buff.toString();
                }
                break;
            case EXPMARK:
                if (Ctype.isdigit(c)) {
                    state = EXPDIGIT;
                } else if ((c == '-') || (c == '+')) {
                    state = EXPSIGN;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    // that's not an exponent mark
                    int length = buff.length() - 1;
                    in.unread(buff.charAt(length));
                    buff.setLength(length);
                    return buff.toString();
                }
                break;
            case EXPSIGN:
                if (Ctype.isdigit(c)) {
                    state = EXPDIGIT;
                } else {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    // that's not an exponent sign
                    int length = buff.length();
                    in.unread(buff.charAt(--length));
                    in.unread(buff.charAt(--length));
                    buff.setLength(length);
                    return buff.toString();
                }
                break;
            case EXPDIGIT:
                if (!Ctype.isdigit(c)) {
                    if (c >= 0) {
                        in.unread(c);
                    }
                    return buff.toString();
                }
                break;
            default:
                throw new UnreachableCodeException();
            }
            // Only reached for accepted chars; every rejecting branch returns first.
            buff.append((char) c);
        }
    }

    /**
     * Parse and return a valid email address.
     * An email address is a letter followed by any number of letters,
     * digits, '-' and '.', then a '@', then one or more dot-separated
     * zones of alphanumeric characters and '-', each of which must start
     * and end with an alphanumeric character.
     * @param in PushbackReader to be scanned
     * @return A Java string of the email address or null
     * @throws java.io.IOException if there was a problem reading input
     */
    public static final String tryEmailAddress(final PushbackReader in)
    throws IOException
    {
        // ub only records pieces through push; the sub-parsers read directly from in.
        final UnreadBuffer ub = new UnreadBuffer(in);
        
        String s = tryUserName(in);
        if (s != null) {
            ub.push(s);
            // This read goes through ub, so the '@' is recorded and is undone by unreadAll on
            // failure.
            if (ub.read() == '@') {
                s = tryHostName(in);
                if (s != null) {
                    ub.push(s);
                    return ub.getContents();
                }
            }
        }
        ub.unreadAll();
        return null;
    }
    
    private static final String tryUserName(final PushbackReader in)
    throws IOException
    {
        final UnreadBuffer ub = new UnreadBuffer(in);
        
        if (!isUsernameStart(ub.read())) {
            ub.unreadAll();
            return null;
        }
        while (isUsernamePart(ub.read())) continue;
        // unreadEos gives back the last char read unless it was EOF.
        ub.unreadEos();
        return ub.getContents();
    }

    private static boolean isUsernameStart(final int c) {
        return Ctype.isalpha(c);
    }

    private static boolean isUsernamePart(final int c) {
        return Ctype.isalpha(c) || Ctype.isdigit(c) || c == '-' || c == '.';
    }
    
    private static String tryHostName(final PushbackReader in)
    throws IOException
    {
        final UnreadBuffer ub = new UnreadBuffer(in);
        
        // A host is one or more dot-separated zones; a zone may not start or end with '-'.
        String s = tryZone(in);
        if (s == null) {
            ub.unreadAll();
            return null;
        }
        ub.push(s);
        do {
            // A trailing dot not followed by a zone is pushed back and is not part of the host, so
            // "a.b." returns "a.b".
            if (ub.read() != '.') {
                ub.unreadEos();
                break;
            }
            s = tryZone(in);
            if (s == null) {
                // Pushes back the '.' just read, since the following text is not a zone.
                ub.unread();
                break;
            }
            ub.push(s);
        } while (true);
        return ub.getContents();
    }

    
    private static String tryZone(final PushbackReader in)
    throws IOException
    {
        final UnreadBuffer ub = new UnreadBuffer(in);
        
        if (isZoneStart(ub.read())) {
            while (isZonePart(ub.read())) continue;
            ub.unreadEos();
            // peekPop inspects the last kept char; a zone ending in '-' fails and is fully
            // restored.
            if (isZoneEnd(ub.peekPop())) {
                return ub.getContents();
            } 
        }
        ub.unreadAll();
        return null;
    }
    
    private static boolean isZoneStart(final int c) {
        return Ctype.isalpha(c) || Ctype.isdigit(c);
    }

    private static boolean isZonePart(final int c) {
        return Ctype.isalpha(c) || Ctype.isdigit(c) || c == '-';
    }
    
    private static boolean isZoneEnd(final int c) {
        return isZoneStart(c);
    }
    
    /**
     * Advance the characters of the Reader until the given String is found,
     * EOF occurs, or `limit' characters have been read.
     * In the event of failure,
     * all of the input which was read is consumed.
     * This often includes most or all of the characters in the input, so use
     * this function with caution.
     *
     * @param in input to be searched
     * @param target the text to be found
     * @param limit maximum number of characters to skip before giving up
     * @param skipped_text characters read before `target' found
     *                     are appended to it; may be null
     * @return true if `target' was found,
     *         false otherwise
     * @throws IOException if there was an error reading the stream
     */
    public static boolean searchString(final Reader in,
                                       final String target,
                                       final int limit,
                                       StringBuffer skipped_text)
    throws IOException
    {
        final int target_len = target.length();
        // An empty target counts as found at once, with nothing consumed.
        if (target_len == 0) {
            return true;
        }
        final StringBuffer memory;
        if (skipped_text != null) {
            memory = skipped_text;
        } else {
            memory = new StringBuffer();
        }
        int consumed = 0;
        int matched = 0;
        // The limit counts only chars that are not part of the current partial match, so a match
        // in progress may run past limit.
        while (consumed - matched < limit) {
            final int c = in.read();
            if (c < 0) {
                return false;
            }
            memory.append((char) c);
            consumed++;
            // matched indexes the next expected target char; reaching target_len means the whole
            // target was read.
            if (c == target.charAt(matched)) {
                if (++matched == target_len) {
                    return true;
                }
            } else if (matched > 0) {
                // See if we should count the current character as the
                // beginning of a new match.
                matched++;
                final int match_start = memory.length() - matched;
                final String tail = memory.substring(match_start);
                final int tried = matched;
                int i;
                for (i = 1; i < matched; i++) {
                    // Shifting by i keeps the last matched-i chars as a new partial match, e.g.
                    // target "aab", input "aaab": after "aaa" the shift by 1 keeps "aa".
                    if (tail.regionMatches(i, target, 0, matched - i)) {
                        matched -= i;
                        break;
                    }
                }
                // If we didn't rematch the prefix of target,
                // throw away everything
                // in the memory as if none of it has matched.
                if (i >= tried) {
                    matched = 0;
                    // A caller's buffer keeps all skipped text; only the private memory is cleared
                    // to bound its size.
                    if (skipped_text != memory) { // don't truncate argument
                        memory.setLength(0);
                    }
                }
            }
        }
        return false;
    }

    public static PushbackReader getLineParser(final String line) {
        // Pushback capacity equals the line length, with a minimum of one, so a parser can unread
        // the whole line.
        return new PushbackReader(new StringReader(line),
                                  Math.max(1, line.length()));
    }
    
    /**
     Try to parse a dotted-quad IPv4 address.
     */
    public static String tryIpAddress( final PushbackReader ipIn ) throws IOException
    {
        // vpUb only records via push, so on failure the whole consumed prefix, including dots, is
        // restored.
        final UnreadBuffer vpUb = new UnreadBuffer( ipIn );
        int vnFieldsParsed = 0;
        while ( true )
        {
            final String vsField = tryIpAddressField( ipIn );
            if( vsField == null )
                break;
            vpUb.push( vsField );
            vnFieldsParsed++;
            // Exactly four fields; the text after the fourth field, such as a fifth dot, is left
            // unread.
            if ( vnFieldsParsed == 4 ) //success
                return vpUb.getContents();
            // A missing dot after fewer than four fields fails the whole address.
            if ( tryExactString( ipIn, "." ) )
                vpUb.push( '.' );
            else
                break;
        }
//        else we failed.
        vpUb.unreadAll();
        return null;
    }
    
    /**
     Retrieve an individual field from an IP address
     @param ipIn A PushbackReader containing a potentially valid IP address string
     @return A string containing a valid IP field, if one could be acquired.
     * Otherwise, returns null.
     * @throws IOException if there was a problem reading input
     */
    private static String tryIpAddressField( final PushbackReader ipIn ) throws IOException
    {
        final UnreadBuffer vpUb = new UnreadBuffer( ipIn );
        // the field must be a string of decimal digits
        final String vsField = tryDigitsString(ipIn, 10);
        if( vsField == null )
            return null;
        vpUb.push( vsField );
        // Leading zeros are ignored for range, so "0255" counts as 255 and the field text is
        // returned unchanged.
        final String vsTrimmed = StringToolbox.trimLeading( vsField, '0' );
        final int vnLength = vsTrimmed.length();
        if ( vnLength == 0 ) // empty string of digits after trimming
            return vsField;  // all zeros, which is valid
        // More than three significant digits is always above 255, which also keeps parseInt from
        // overflowing.
        if( vnLength > 3 ) // too many digits
        {
            vpUb.unreadAll();
            return null;
        }
        // we are now guaranteed vnLength is 1, 2, or 3.
        // vsTrimmed's integer value cannot be larger than 999
        // vsField is valid or invalid based on whether
        // vsTrimmed is more than 255.
        if( Integer.parseInt( vsTrimmed ) <= 255 )
            return vsField;
        vpUb.unreadAll();
        return null;
    }
    
    public static String expectIpAddress(PushbackReader ipIn)
    throws IOException
    {
        String vsIp = tryIpAddress(ipIn);
        if(vsIp == null)
        throw new StreamFormatException("IP address expected");
        
        return vsIp;
    }
}
