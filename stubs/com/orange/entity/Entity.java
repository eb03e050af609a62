// Stand-in for the Orange engine: a box in camera pixels. Draws nothing.
package com.orange.entity;

import java.util.ArrayList;
import java.util.List;

public class Entity {
	private float x, y, width, height;
	private Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	private boolean visible = true, ignoreTouch = true;

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		setPosition(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public float getLeftX() { return x; }
	public float getTopY() { return y; }
	public float getRightX() { return x + width; }
	public float getBottomY() { return y + height; }
	public float getCentreX() { return x + width / 2; }
	public float getCentreY() { return y + height / 2; }

	public void setWidth(float pWidth) { width = pWidth; }
	public void setHeight(float pHeight) { height = pHeight; }
	public void setPosition(float pX, float pY) { x = pX; y = pY; }
	public void setPositionY(float pY) { y = pY; }
	public void setRightPositionX(float pX) { x = pX - width; }
	public void setBottomPositionY(float pY) { y = pY - height; }
	public void setCentrePositionX(float pX) { x = pX - width / 2; }
	public void setCentrePositionY(float pY) { y = pY - height / 2; }
	public void setCentrePosition(float pX, float pY) { setPosition(pX - width / 2, pY - height / 2); }

	public boolean isVisible() { return visible; }
	public void setVisible(boolean pVisible) { visible = pVisible; }
	public void setIgnoreTouch(boolean pIgnoreTouch) { ignoreTouch = pIgnoreTouch; }
	// Nothing is drawn.
	public void setZIndex(int pZIndex) { }
	public void dispose() { }

	public List<Entity> getChildren() { return children; }

	public void attachChild(Entity pEntity) {
		// This stub does not check for an existing parent; the engine's attachChild throws when
		// the entity already has one.
		children.add(pEntity);
		pEntity.parent = this;
	}

	public void detachChild(Entity pEntity) {
		children.remove(pEntity);
		pEntity.parent = null;
	}

	public void detachSelf() {
		if (parent != null) {
			parent.detachChild(this);
		}
	}

	public boolean onTouch(float pX, float pY) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Entity child = children.get(i);
			if (child.visible && !child.ignoreTouch && pX >= child.x && pX <= child.getRightX() && pY >= child.y && pY <= child.getBottomY()) {
				return child.onAreaTouched(pX - child.x, pY - child.y);
			}
		}
		return false;
	}

	protected boolean onAreaTouched(float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
