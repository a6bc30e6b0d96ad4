/*
 * Stand-in for the photo-taking library's invoke listener: asked before each camera or gallery
 * call whether permissions allow it now.
 */
package org.devio.takephoto.c;

import org.devio.takephoto.b.b_2;

public interface a_2 {
    org.devio.takephoto.c.b_2.b_3 a(b_2 invokeParam);
}
