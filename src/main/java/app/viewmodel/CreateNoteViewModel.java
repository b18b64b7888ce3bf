/*
 * Holds note and version repositories for note creation and turns a create-note call into LiveData
 * through MathUtils.toLiveData.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.api.NoteEditApi;

import com.norrenex.app.home.data.edit.CreateNoteReq;


import collectioninfo.CollectionInfoFactory;

import app.network.MathUtils;

public final class CreateNoteViewModel extends ViewModel {

	public final NoteRepository repository = new NoteRepository(12);
	public final CollectionInfoFactory idGenerator = new CollectionInfoFactory(6);
	/**
	 * A second NoteRepository, built with 5 rather than 12; createNote goes through this one's
	 * editService, not through repository or repo.
	 */
	public final NoteRepository noteApi = new NoteRepository(5);
	public final MutableLiveData result = new MutableLiveData();
	/** The note repository under the name that HomeActivity reads. */
	public final NoteRepository repo = this.repository;
	public final VersionRepository versionRepo = new VersionRepository();

	public final MutableLiveData createNote(CreateNoteReq createNoteReq) {
		return MathUtils.toLiveData(this.noteApi.editService.createNote(createNoteReq));
	}
}
