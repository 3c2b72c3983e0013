// Stand-in for RongCloud IM (IMLib): the annotation that names a message type and says whether it
// counts as unread and is kept in the local store.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Kept in the message store. */
    int ISPERSISTED = 1;
    /** Kept and counted as unread on the receiving side. */
    int ISCOUNTED = 2;

    /** Object name of the message type, for example "RC:TxtMsg". */
    String value();

    int flag() default ISPERSISTED | ISCOUNTED;
}
