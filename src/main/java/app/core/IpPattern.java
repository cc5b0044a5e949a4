/*
 * Serializable holder whose pattern is either any value (kind 1) or a compiled regex (kind 2);
 * toString prints that value or the regex source, and uses Object's form for other kinds.
 */
package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class IpPattern implements Serializable {
    public final int kind;
    public Object pattern;

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return String.valueOf(this.pattern);
            case 2:
                String tostring = ((Pattern) this.pattern).toString();
                return tostring;
            default:
                return super.toString();
        }
    }

    public IpPattern() {
        this.kind = 2;
        Pattern compile = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
        this.pattern = compile;
    }

    public IpPattern(int kind) {
        this.kind = kind;
    }
}
