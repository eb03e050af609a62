// Stand-in for the Orange engine.
package com.orange.content;

public class SceneBundle {
}
