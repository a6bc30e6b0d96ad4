/*
 * Stand-in for the photo-taking library's invoke listener: asked before each camera or gallery
 * call whether permissions allow it now.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
