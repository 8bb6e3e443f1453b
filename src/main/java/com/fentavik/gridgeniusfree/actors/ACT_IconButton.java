/*
 * Button that draws one icon centred over the look it inherits from ACT_Button, tinted by the
 * contents saturation and faded by the parent alpha. setIcon has to be called before setBounds,
 * because setBounds sizes the icon from the region's pixel dimensions.
 */
package com.fentavik.gridgeniusfree.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fentavik.gridgeniusfree.Grid_Genius_Free;

public class ACT_IconButton extends ACT_Button {

	private Color iconColor = Color.WHITE;
	
	private TextureRegion icon;
	private float iconWidth, iconHeight;
	
	public ACT_IconButton(Grid_Genius_Free game) {
		produceButtonBasics(game);
	}

	/**
	 * Forces the layout's button height, makes the icon 60% of it and keeps the region's aspect
	 * ratio: a button height of 100 and a 64 by 32 region give an icon 60 high and 120 wide.
	 */
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		setHeight(getGame().layoutManager.buttonHeight);
		iconHeight = getHeight()*0.6f;
		iconWidth = icon.getRegionWidth()*iconHeight/icon.getRegionHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(iconColor.r*getContentsSaturation(),iconColor.g*getContentsSaturation(),iconColor.b*getContentsSaturation(),1*parentAlpha);
		batch.draw(icon, getX()+getWidth()*0.5f-iconWidth*0.5f, getY()+getHeight()*0.5f-iconHeight*0.5f, iconWidth, iconHeight);
	}

	public void setIcon(TextureRegion icon) {
		this.icon = icon;
	}
	
}
